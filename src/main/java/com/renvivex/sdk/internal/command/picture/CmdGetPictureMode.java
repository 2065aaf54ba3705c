/*
 * Declares nothing itself; only its class and the SDKParsable interface set it apart.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetPictureMode implements SDKParsable {
}
