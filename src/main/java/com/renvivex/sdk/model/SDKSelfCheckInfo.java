/*
 * Holds six integer state codes from a self check: power, PC, Android slot, DVD, internal and
 * touch.
 */
package com.renvivex.sdk.model;

public class SDKSelfCheckInfo {
    private int mPowerState;
    private int mPcState;
    private int mAndroidSlotState;
    private int mDVDState;
    private int mInternalState;
    private int mTouchState;

    /**
     * Leaves every state at 0 for callers that fill it through the setters.
     */
    public SDKSelfCheckInfo(){}
    /**
     * Reads state[0] to state[5] in that order. The array needs at least six entries or an
     * ArrayIndexOutOfBoundsException is thrown, and extra entries are ignored. Each byte is
     * widened with its sign, so 0xFF arrives as -1, not 255.
     */
    public SDKSelfCheckInfo(byte[] state) {
        mPowerState = state[0];
        mPcState = state[1];
        mAndroidSlotState = state[2];
        mDVDState = state[3];
        mInternalState = state[4];
        mTouchState = state[5];
    }

    public int getPcState() {
        return mPcState;
    }

    public int getPowerState() {
        return mPowerState;
    }

    public int getDVDState() {
        return mDVDState;
    }

    public int getAndroidSlotState() {
        return mAndroidSlotState;
    }

    public int getInternalState() {
        return mInternalState;
    }

    public int getTouchState() {
        return mTouchState;
    }

    public void setPcState(int pcState) {
        mPcState = pcState;
    }

    public void setPowerState(int powerState) {
        mPowerState = powerState;
    }

    public void setDVDState(int dvdState) {
        mDVDState = dvdState;
    }

    public void setAndroidSlotState(int androidSlotState) {
        mAndroidSlotState = androidSlotState;
    }

    public void setInternalState(int internalState) {
        mInternalState = internalState;
    }

    public void setTouchState(int touchState) {
        mTouchState = touchState;
    }
}
