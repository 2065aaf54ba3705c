/*
 * Stand-in for material's TimeFormat (not served here).
 */
package com.google.android.material.timepicker;

public class TimeFormat {
    public static final int CLOCK_12H = 0;
    public static final int CLOCK_24H = 1;
}
