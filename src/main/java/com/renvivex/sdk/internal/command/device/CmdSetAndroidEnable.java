/*
 * Holds the two flags of a set-Android-enable command: whether Android is enabled and whether the
 * toolbar is enabled.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Command Android:Set android enable
 */

public class CmdSetAndroidEnable implements SDKParsable {
    private boolean mAndroidEnable;
    private boolean mToolbarEnable;
    
    /**
     * Both flags stay false when this no-argument constructor is used, until the setters change
     * them.
     */
    public CmdSetAndroidEnable() {
    }
    
    public CmdSetAndroidEnable(boolean android, boolean toolbar) {
        mAndroidEnable = android;
        mToolbarEnable = toolbar;
    }
    
    public boolean isAndroidEnable() {
        return mAndroidEnable;
    }
    
    public void setAndroidEnable(boolean mAndroidEnable) {
        this.mAndroidEnable = mAndroidEnable;
    }
    
    public boolean isToolbarEnable() {
        return mToolbarEnable;
    }
    
    public void setToolbarEnable(boolean mToolbarEnable) {
        this.mToolbarEnable = mToolbarEnable;
    }
}
