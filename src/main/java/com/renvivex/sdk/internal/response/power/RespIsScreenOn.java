/*
 * Response reporting whether the screen is on as one boolean, which stays false unless the
 * constructor or setter sets it.
 */
package com.renvivex.sdk.internal.response.power;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespIsScreenOn implements SDKParsable {

    private boolean mIsOn;

    private RespIsScreenOn() {
    }

    public RespIsScreenOn(boolean isOn) {
        this();
        mIsOn = isOn;
    }

    public boolean isOn() {
        return mIsOn;
    }

    public void setOn(boolean on) {
        mIsOn = on;
    }
}
