/*
 * Reply holding one ISDKDeviceHelper.SDKPowerState value in a public field, null until it is set.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.interfaces.ISDKDeviceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetPowerState implements SDKParsable {

    public ISDKDeviceHelper.SDKPowerState powerState;
}
