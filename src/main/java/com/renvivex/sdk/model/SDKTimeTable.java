/*
 * Holds a repeating daily time (hour, minute value and the week days it repeats on). Instances
 * come only from newInstance, which signals bad input by returning null rather than throwing.
 */
package com.renvivex.sdk.model;

import java.util.List;

public class SDKTimeTable {

    // 目标小时
    public int targetHour;

    // 目标分钟
    public int targetMinus;

    // 重复天
    public List<SDKWeekDay> repeatingDays;

    @SuppressWarnings("unused")
    private SDKTimeTable() {

    }

    private SDKTimeTable(int hour, int minus, List<SDKWeekDay> weekDay) {
        this();
        this.targetHour = hour;
        this.targetMinus = minus;
        this.repeatingDays = weekDay;
    }

    public static SDKTimeTable newInstance(int hour, int minus, List<SDKWeekDay> weekDay) {
        // Only negative values are rejected and no upper bound is checked, so an hour of 25
        // passes. A null or empty day list also returns null, so callers must null-check.
        if (hour < 0 || minus < 0 || weekDay == null || weekDay.isEmpty()) {
            return null;
        }
        return new SDKTimeTable(hour, minus, weekDay);
    }

    @Override
    public String toString() {
        return " HOUR: " + targetHour
                + " MINUS: " + targetMinus
                + " REPEAT: " + repeatingDays;
    }
}
