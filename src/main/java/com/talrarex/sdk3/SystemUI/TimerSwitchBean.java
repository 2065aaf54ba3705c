/*
 * Plain mutable holder for one timer entry, exposed through getters and setters and printed by
 * toString. No setter validates its value, so hour, minute and week values are stored exactly as
 * given.
 */
package com.talrarex.sdk3.SystemUI;

import java.util.List;

/**
 * One timer entry: power on or off at hour:minute on the listed week days.
 */
public class TimerSwitchBean {
    /**
     * True marks a power-off entry and false a power-on entry, in line with the class comment.
     */
    private boolean mPowerOff;
    private boolean mEnable;
    private int mHour;
    private int mMinute;
    /**
     * Stored and returned by reference without a copy, so callers share the list; it stays null
     * until setWeeks is called, and toString then prints null.
     */
    private List<Integer> mWeeks;

    public boolean isPowerOff() {
        return mPowerOff;
    }

    public void setPowerOff(boolean powerOff) {
        mPowerOff = powerOff;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public int getHour() {
        return mHour;
    }

    public void setHour(int hour) {
        mHour = hour;
    }

    public int getMinute() {
        return mMinute;
    }

    public void setMinute(int minute) {
        mMinute = minute;
    }

    public List<Integer> getWeeks() {
        return mWeeks;
    }

    public void setWeeks(List<Integer> weeks) {
        mWeeks = weeks;
    }

    @Override
    public String toString() {
        return "TimerSwitchBean{powerOff=" + mPowerOff + ", enable=" + mEnable + ", hour=" + mHour
                + ", minute=" + mMinute + ", weeks=" + mWeeks + "}";
    }
}
