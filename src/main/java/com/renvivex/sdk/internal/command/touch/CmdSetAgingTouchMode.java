/*
 * Holds one flag for switching the aging touch mode on or off.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetAgingTouchMode implements SDKParsable {

    private boolean mEnable;

    /**
     * The public constructor chains here, and this one does nothing.
     */
    private CmdSetAgingTouchMode() {
        //do nothing
    }

    public CmdSetAgingTouchMode(boolean enable) {
        this();
        mEnable = enable;
    }

    /**
     * False unless set by the constructor or setEnable.
     */
    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

}
