/*
 * Field-free SDKParsable type, built only through the implicit no-argument constructor.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetTouchPoint implements SDKParsable {
}
