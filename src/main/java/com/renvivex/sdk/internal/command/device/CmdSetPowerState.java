/*
 * Carries one ISDKDeviceHelper.SDKPowerState reference, stored as given by the constructor in a
 * public, mutable field.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.interfaces.ISDKDeviceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetPowerState implements SDKParsable {

    public ISDKDeviceHelper.SDKPowerState state;

    public CmdSetPowerState(ISDKDeviceHelper.SDKPowerState state) {
        this.state = state;
    }
}
