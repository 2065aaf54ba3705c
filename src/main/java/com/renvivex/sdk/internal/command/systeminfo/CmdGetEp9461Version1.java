/*
 * Field-free SDKParsable type, built only through the implicit no-argument constructor.
 */
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetEp9461Version1 implements SDKParsable {
}
