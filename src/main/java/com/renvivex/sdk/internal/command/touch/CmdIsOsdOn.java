/*
 * Stateless SDKParsable class with only the implicit public no-argument constructor.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdIsOsdOn implements SDKParsable {
}
