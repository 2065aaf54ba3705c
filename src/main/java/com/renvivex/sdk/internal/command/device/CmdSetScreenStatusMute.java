/*
 * Holds the requested screen on/off state for a screen-status command together with a mute flag
 * and an interception flag.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetScreenStatusMute implements SDKParsable {
    private boolean mIsOn;
    /**
     * Defaults to true; only the two-argument constructor or the setter overrides it.
     */
    private boolean mIsMute = true;
    /**
     * Defaults to true, and no constructor takes it, so only setIsAllowIntercept can change it.
     */
    private boolean mIsAllowIntercept = true;


    private  CmdSetScreenStatusMute() {

    }

    public  CmdSetScreenStatusMute(boolean isOn) {
        this();
        this.mIsOn = isOn;
    }

    public  CmdSetScreenStatusMute(boolean isOn, boolean isMute) {
        this();
        this.mIsOn = isOn;
        this.mIsMute = isMute;
    }

    public boolean isOn() {
        return mIsOn;
    }

    public void setOn(boolean isOn) {
        mIsOn = isOn;
    }

    public boolean isIsAllowIntercept() {
        return mIsAllowIntercept;
    }

    public void setIsAllowIntercept(boolean isAllowIntercept) {
        this.mIsAllowIntercept = isAllowIntercept;
    }

    public boolean isIsMute() {
        return mIsMute;
    }

    public void setIsMute(boolean isMute) {
        this.mIsMute = isMute;
    }
}
