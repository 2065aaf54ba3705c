/*
 * Response that carries one upgrade result, stored by reference, with a getter and setter.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUpgradeResult;

public class RespGetUpgradeResult implements SDKParsable {

    /**
     * Null until the public constructor or the setter assigns it.
     */
    private SDKUpgradeResult mUpgradeResult;

    private RespGetUpgradeResult() {

    }

    public RespGetUpgradeResult(SDKUpgradeResult upgradeResult) {
        this();
        this.mUpgradeResult = upgradeResult;
    }

    public SDKUpgradeResult getUpgradeResult() {
        return mUpgradeResult;
    }

    public void setUpgradeResult(SDKUpgradeResult upgradeResult) {
        this.mUpgradeResult = upgradeResult;
    }
}
