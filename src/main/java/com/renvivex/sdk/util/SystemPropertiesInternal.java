/*
 * Static pass-throughs to android.os.SystemProperties that return def when a key is unset; the
 * class has no instances.
 */
package com.renvivex.sdk.util;

import android.os.SystemProperties;

public class SystemPropertiesInternal {

    private SystemPropertiesInternal() {
    }

    public static String get(String key, String def) {
        return SystemProperties.get(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return SystemProperties.getBoolean(key, def);
    }
}
