/*
 * Wraps the SDKCapTouchUpgradeType to apply in a cap-touch upgrade-type command.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKCapTouchUpgradeType;

public class CmdSetCapTouchUpgradeType implements SDKParsable {

    private SDKCapTouchUpgradeType mType;

    /**
     * The public constructor chains here and sets nothing itself.
     */
    private CmdSetCapTouchUpgradeType() {
        //do nothing
    }

    public CmdSetCapTouchUpgradeType(SDKCapTouchUpgradeType type) {
        this();
        mType = type;
    }

    /**
     * Returns the stored type as given, possibly null.
     */
    public SDKCapTouchUpgradeType getType() {
        return mType;
    }

    public void setType(SDKCapTouchUpgradeType type) {
        mType = type;
    }
}
