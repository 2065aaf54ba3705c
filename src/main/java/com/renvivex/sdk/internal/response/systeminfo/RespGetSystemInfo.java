/*
 * Holds one SDKSystemInfo result as an SDKParsable, which ResponseUtil.encodeResponse turns into
 * JSON tagged with the simple name RespGetSystemInfo.
 */
package com.renvivex.sdk.internal.response.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKSystemInfo;

public class RespGetSystemInfo implements SDKParsable {

    /**
     * Stays null if the private constructor is used and setInfo is never called.
     */
    private SDKSystemInfo mInfo;

    private RespGetSystemInfo() {
    }

    public RespGetSystemInfo(SDKSystemInfo info) {
        this();
        this.mInfo = info;
    }

    public SDKSystemInfo getInfo() {
        return mInfo;
    }

    public void setInfo(SDKSystemInfo info) {
        this.mInfo = info;
    }

}
