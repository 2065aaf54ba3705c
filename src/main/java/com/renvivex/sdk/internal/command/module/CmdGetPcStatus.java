/*
 * Field-free SDKParsable type, built only through the implicit no-argument constructor.
 */
package com.renvivex.sdk.internal.command.module;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetPcStatus implements SDKParsable {
}
