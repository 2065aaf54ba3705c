/*
 * Holds a date and time to the minute as five public ints, and the constructor stores year, month,
 * day, hour and minute without checking their ranges.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKSystemTime implements SDKParsable {

    public int mYear, mMonth, mDay, hourOfDay, minuteOfDay;

    private SDKSystemTime() { }

    public SDKSystemTime(int year, int month, int day, int hour, int minute) {
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
        this.hourOfDay = hour;
        this.minuteOfDay = minute;
    }

}
