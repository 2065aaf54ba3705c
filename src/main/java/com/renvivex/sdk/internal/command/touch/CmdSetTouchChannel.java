/*
 * Carries the SDKUSBSource chosen as the touch channel.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUSBSource;

public class CmdSetTouchChannel implements SDKParsable {

    private SDKUSBSource mSource;

    /**
     * The public constructor chains here, and this one does nothing.
     */
    private CmdSetTouchChannel() {
        //do nothing
    }

    public CmdSetTouchChannel(SDKUSBSource source) {
        this();
        mSource = source;
    }

    /**
     * Returns the source given at construction or by the setter.
     */
    public SDKUSBSource getSource() {
        return mSource;
    }

    public void setSource(SDKUSBSource source) {
        mSource = source;
    }

}
