/*
 * Response pairing an upgrade type with an upgrade result. The public constructor sets both at
 * once, while separate getters and setters let each be read or replaced on its own.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUpgradeResult;
import com.renvivex.sdk.model.SDKUpgradeType;

/**
 * Get upgrade info response
 */
public class RespGetUpgradeInfo implements SDKParsable {

    private SDKUpgradeType mUpgradeType;

    private SDKUpgradeResult mUpgradeResult;

    /**
     * Leaves both fields null; the public constructor calls this first and then assigns both, so
     * either stays null if null is passed.
     */
    private RespGetUpgradeInfo() {

    }

    public RespGetUpgradeInfo(SDKUpgradeType upgradeType, SDKUpgradeResult upgradeResult) {
        this();
        mUpgradeType = upgradeType;
        mUpgradeResult = upgradeResult;
    }

    public SDKUpgradeType getUpgradeType() {
        return mUpgradeType;
    }

    public void setUpgradeType(SDKUpgradeType upgradeType) {
        this.mUpgradeType = upgradeType;
    }

    public SDKUpgradeResult getUpgradeResult() {
        return mUpgradeResult;
    }

    public void setUpgradeResult(SDKUpgradeResult upgradeResult) {
        this.mUpgradeResult = upgradeResult;
    }
}
