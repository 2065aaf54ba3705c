/*
 * Holds one SDKUSBSource result as an SDKParsable, which ResponseUtil.encodeResponse turns into
 * JSON tagged with the simple name RespGetTouchChannel.
 */
package com.renvivex.sdk.internal.response.touch;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUSBSource;

public class RespGetTouchChannel implements SDKParsable {

    /**
     * Stays null if the private constructor is used and setSource is never called.
     */
    private SDKUSBSource mSource;

    private RespGetTouchChannel() {}

    public RespGetTouchChannel(SDKUSBSource source) {
        this();
        this.mSource = source;
    }

    public SDKUSBSource getSource() {
        return mSource;
    }

    public void setSource(SDKUSBSource source) {
        this.mSource = source;
    }

}
