/*
 * Stand-in for the talrarex display's SystemHelper (the display is not rebuilt): records what it
 * is asked in requests, which the start prints.
 */
package com.talrarex.sdk3.System;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SystemHelper {
    private static final String TAG = "SystemHelper";
    public static final List<String> requests = new ArrayList<>();

    public Boolean rotate(EnumRotateType rotateType) {
        requests.add("rotate " + rotateType.name());
        Log.d(TAG, "rotate " + rotateType.name());
        return true;
    }

    public void reboot() {
        requests.add("reboot");
        Log.d(TAG, "reboot");
    }
}
