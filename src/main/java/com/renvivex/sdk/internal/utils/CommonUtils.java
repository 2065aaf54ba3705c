/*
 * Decides whether a package runs under a system uid by looking it up through PackageManager and
 * comparing its uid with Process.FIRST_APPLICATION_UID.
 */
package com.renvivex.sdk.internal.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

public class CommonUtils {

    private CommonUtils() {
    }

    public static boolean isSystemApplication(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    packageName,
                    16384);
            // uid < 10000, 系统应用
            return packageInfo.applicationInfo.uid < Process.FIRST_APPLICATION_UID;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed is logged and counted as not a system application,
            // so callers get false instead of an exception.
            Log.e("CommonUtils", "", e);
        }
        return false;
    }

}
