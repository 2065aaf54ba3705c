/*
 * Holds one flag telling a system reset whether to clear data.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdResetSystem implements SDKParsable {

    private boolean mIsClearData;

    /**
     * The public constructor chains here, and this one sets nothing.
     */
    private CmdResetSystem() {
        //do nothing
    }

    public CmdResetSystem(boolean isClearData) {
        this();
        mIsClearData = isClearData;
    }

    /**
     * False unless set by the constructor or setClearData.
     */
    public boolean isClearData() {
        return mIsClearData;
    }

    public void setClearData(boolean clearData) {
        mIsClearData = clearData;
    }

}
