/*
 * Holds one SDKNetworkInfo result as an SDKParsable, which ResponseUtil.encodeResponse turns into
 * JSON tagged with the simple name RespGetNetworkInfo.
 */
package com.renvivex.sdk.internal.response.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKNetworkInfo;

public class RespGetNetworkInfo implements SDKParsable {

    /**
     * Stays null if the private constructor is used and setInfo is never called.
     */
    private SDKNetworkInfo mInfo;

    private RespGetNetworkInfo() {
    }

    public RespGetNetworkInfo(SDKNetworkInfo info) {
        this();
        this.mInfo = info;
    }

    public SDKNetworkInfo getInfo() {
        return mInfo;
    }

    public void setInfo(SDKNetworkInfo info) {
        this.mInfo = info;
    }

}
