/*
 * Response carrying one HardwareInfo object as the PC state, stored by reference and exposed
 * through a getter and setter.
 */
package com.renvivex.sdk.internal.response.module;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.HardwareInfo;

public class RespGetPcHealth implements SDKParsable {

    private HardwareInfo mPcState;

    private RespGetPcHealth() {
    }

    public RespGetPcHealth(HardwareInfo pcState) {
        this();
        mPcState = pcState;
    }

    public HardwareInfo getPcState() {
        return mPcState;
    }

    public void setPcState(HardwareInfo pcState) {
        mPcState = pcState;
    }
}
