/*
 * Gives out a single shared Handler bound to the main looper, created when the class loads; its
 * constructor is private.
 */
package com.renvivex.sdk.internal.utils;

import android.os.Handler;
import android.os.Looper;

public class CommonHandler {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private CommonHandler() {
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }
}
