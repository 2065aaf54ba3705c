/*
 * Parsable payload holding one private enable flag for the wireless module, read through isEnable
 * and changed through setEnable.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetWirelessModuleEnable implements SDKParsable {
    private boolean mEnable;

    /**
     * Private and empty, so used alone the flag stays false.
     */
    private CmdSetWirelessModuleEnable() {

    }

    public CmdSetWirelessModuleEnable(boolean enable) {
        this();
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }
}
