/*
 * Holds an LED status together with an int period.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKLedInfo implements SDKParsable {

    private SDKLedStatus mLedStatus;
    private int mPeriod;

    /**
     * Leaves the status null and the period 0.
     */
    public SDKLedInfo() {

    }

    public SDKLedInfo(SDKLedStatus ledStatus) {
        // The one-argument form sets the period to 0.
        this(ledStatus, 0);
    }

    public SDKLedInfo(SDKLedStatus ledStatus, int period) {
        mLedStatus = ledStatus;
        mPeriod = period;
    }

    public SDKLedStatus getLedStatus() {
        return mLedStatus;
    }

    public void setLedStatus(SDKLedStatus ledStatus) {
        mLedStatus = ledStatus;
    }

    public int getPeriod() {
        return mPeriod;
    }

    public void setPeriod(int period) {
        mPeriod = period;
    }
}
