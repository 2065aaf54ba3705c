/*
 * Implements SDKParsable but declares no fields, constructors or methods of its own.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetNoSignalTime implements SDKParsable {
}
