/*
 * Response that carries the list of microphone devices as an SDKParsable value, read and replaced
 * through a getter and setter.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKMicroPhoneDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Get input devices response
 */
public class RespGetMicDevices implements SDKParsable {

    private List<SDKMicroPhoneDevice> mList;

    private RespGetMicDevices() {
        // Only a bare private construction keeps this empty default, since the public constructor
        // overwrites it with the caller's list.
        mList = new ArrayList<>();
    }

    public RespGetMicDevices(List<SDKMicroPhoneDevice> sdkMicroPhoneDevices) {
        this();
        mList = sdkMicroPhoneDevices;
    }

    public List<SDKMicroPhoneDevice> getList() {
        return mList;
    }

    public void setList(List<SDKMicroPhoneDevice> list) {
        this.mList = list;
    }
}
