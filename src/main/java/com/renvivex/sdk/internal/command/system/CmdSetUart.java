/*
 * Holds one on/off flag for a UART setting command.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetUart implements SDKParsable {

    private boolean mEnable;

    /**
     * The public constructor chains here and adds nothing.
     */
    private CmdSetUart() {
        //do nothing
    }

    public CmdSetUart(boolean enable) {
        this();
        mEnable = enable;
    }

    /**
     * Reflects the constructor argument or the last setEnable call.
     */
    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

}
