/*
 * Holds one SDKSelfCheckInfo result as an SDKParsable, which ResponseUtil.encodeResponse turns
 * into JSON tagged with the simple name RespGetSelfCheckInfo.
 */
package com.renvivex.sdk.internal.response.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKSelfCheckInfo;

public class RespGetSelfCheckInfo implements SDKParsable {

    /**
     * Stays null if the private constructor is used and setInfo is never called.
     */
    private SDKSelfCheckInfo mInfo;

    private RespGetSelfCheckInfo() {
    }

    public RespGetSelfCheckInfo(SDKSelfCheckInfo info) {
        this();
        this.mInfo = info;
    }

    public SDKSelfCheckInfo getInfo() {
        return mInfo;
    }

    public void setInfo(SDKSelfCheckInfo info) {
        this.mInfo = info;
    }

}
