/*
 * Response that carries the list of camera devices as an SDKParsable value, with a getter and
 * setter over one list field.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKCameraDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Get input devices response
 */
public class RespGetCameraDevices implements SDKParsable {

    /**
     * Starts as an empty list, but the public constructor replaces it with whatever list is
     * passed, including null.
     */
    private List<SDKCameraDevice> mList = new ArrayList<>();

    private RespGetCameraDevices() {

    }

    public RespGetCameraDevices(List<SDKCameraDevice> cameraDeviceList) {
        this();
        mList = cameraDeviceList;
    }

    public List<SDKCameraDevice> getList() {
        return mList;
    }

    public void setList(List<SDKCameraDevice> list) {
        this.mList = list;
    }
}
