/*
 * Empty class implementing SDKParsable; its instances carry no state beyond their type.
 */
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetEncryptedDeviceName implements SDKParsable {
}
