/*
 * Carries a single key code for a key-event command.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSendKeyEvent implements SDKParsable {

    private int mKeyCode;

    private CmdSendKeyEvent() {
        //do nothing
    }

    /**
     * The key code is stored as given, with no range check.
     */
    public CmdSendKeyEvent(int keyCode) {
        this();
        mKeyCode = keyCode;
    }

    /**
     * Returns the int exactly as supplied.
     */
    public int getKeyCode() {
        return mKeyCode;
    }

    public void setKeyCode(int keyCode) {
        mKeyCode = keyCode;
    }

}
