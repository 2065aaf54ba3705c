/*
 * Holds the requested screen on/off state for a set-screen-status command, plus a flag saying
 * whether interception is allowed.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetScreenStatus implements SDKParsable {
    private boolean mIsOn;
    /**
     * Defaults to true, so the one-argument constructor leaves interception allowed and only the
     * two-argument constructor or the setter can turn it off.
     */
    private boolean mIsAllowIntercept = true;

    private CmdSetScreenStatus() {

    }

    public CmdSetScreenStatus(boolean isOn) {
        this();
        this.mIsOn = isOn;
    }

    public CmdSetScreenStatus(boolean isOn, boolean isAllowIntercept) {
        this();
        this.mIsOn = isOn;
        this.mIsAllowIntercept = isAllowIntercept;
    }

    public boolean isOn() {
        return mIsOn;
    }

    public void setOn(boolean on) {
        mIsOn = on;
    }

    public boolean isIsAllowIntercept() {
        return mIsAllowIntercept;
    }

    public void setIsAllowIntercept(boolean mIsAllowIntercept) {
        this.mIsAllowIntercept = mIsAllowIntercept;
    }
}
