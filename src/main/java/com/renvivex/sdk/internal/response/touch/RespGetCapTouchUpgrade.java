/*
 * Holds one SDKCapTouchUpgradeType result as an SDKParsable, which ResponseUtil.encodeResponse
 * turns into JSON tagged with the simple name RespGetCapTouchUpgrade.
 */
package com.renvivex.sdk.internal.response.touch;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKCapTouchUpgradeType;

public class RespGetCapTouchUpgrade implements SDKParsable {

    /**
     * Stays null if the private constructor is used and setType is never called.
     */
    private SDKCapTouchUpgradeType mType;

    private RespGetCapTouchUpgrade() {}

    public RespGetCapTouchUpgrade(SDKCapTouchUpgradeType type) {
        this();
        this.mType = type;
    }

    public SDKCapTouchUpgradeType getType() {
        return mType;
    }

    public void setType(SDKCapTouchUpgradeType type) {
        this.mType = type;
    }

}
