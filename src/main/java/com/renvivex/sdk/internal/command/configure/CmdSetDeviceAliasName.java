/*
 * The constructor stores its String as given, null or empty included, in a public, mutable field.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetDeviceAliasName implements SDKParsable {

    public String deviceAliasName;

    public CmdSetDeviceAliasName(String deviceAliasName) {
        this.deviceAliasName = deviceAliasName;
    }
}
