/*
 * Stateless SDKParsable class with only the implicit public no-argument constructor.
 */
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetAllSources implements SDKParsable {
}
