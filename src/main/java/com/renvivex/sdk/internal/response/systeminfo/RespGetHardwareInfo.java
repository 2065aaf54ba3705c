/*
 * Holds one SDKHardwareInfo result as an SDKParsable, which ResponseUtil.encodeResponse turns into
 * JSON tagged with the simple name RespGetHardwareInfo.
 */
package com.renvivex.sdk.internal.response.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKHardwareInfo;

public class RespGetHardwareInfo implements SDKParsable {

    /**
     * Stays null if the private constructor is used and setInfo is never called.
     */
    private SDKHardwareInfo mInfo;

    private RespGetHardwareInfo() {
    }

    public RespGetHardwareInfo(SDKHardwareInfo info) {
        this();
        this.mInfo = info;
    }

    public SDKHardwareInfo getInfo() {
        return mInfo;
    }

    public void setInfo(SDKHardwareInfo info) {
        this.mInfo = info;
    }

}
