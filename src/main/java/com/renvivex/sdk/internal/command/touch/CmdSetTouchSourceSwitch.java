/*
 * Holds one boolean for a touch source switch.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetTouchSourceSwitch implements SDKParsable {

    private boolean mToAndroid;

    private CmdSetTouchSourceSwitch() {
        //do nothing
    }

    /**
     * The touchStatus argument is stored as mToAndroid, so it is the value isToAndroid later
     * reports.
     */
    public CmdSetTouchSourceSwitch(boolean touchStatus) {
        mToAndroid = touchStatus;
    }

    public boolean isToAndroid() {
        return mToAndroid;
    }

    public void setToAndroid(boolean toAndroid) {
        mToAndroid = toAndroid;
    }

}
