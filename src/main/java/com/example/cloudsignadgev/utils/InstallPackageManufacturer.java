/*
 * Installs a downloaded APK file through one of several device-specific routes, each given the
 * file's path as a string. Every public route except installNormally first calls
 * Utils.scheduleRestart. It then hands the file to a vendor SDK, to a broadcast read by the device
 * firmware, to a vendor feature object, to an ApplicationManager, or to a root shell. When a
 * vendor route or installPackage throws, it falls back to installPackageLastChance, which runs
 * installViaSU. The Activity is held only through a weak reference shared with the creator, so
 * each call reads it at the moment of use.
 */
package com.example.cloudsignadgev.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.example.cloudsignadgev.VendorFactory;
import com.renvivex.sdk.OpenSDK;
import com.renvivex.sdk.SDKSystemHelper;

import java.io.File;
import java.lang.ref.WeakReference;

public class InstallPackageManufacturer {

    public static final String TAG = InstallPackageManufacturer.class.getCanonicalName();
    /**
     * Shared with the creator; the Activity is only used to reach its application Context.
     */
    private final WeakReference<Activity> activityWeakRef;

    public InstallPackageManufacturer(WeakReference<Activity> activityWeakRef) {
        this.activityWeakRef = activityWeakRef;
    }

    /**
     * Connects the vendor SDK singleton only when it is not already connected, then asks its
     * system helper to install the file silently from the given path.
     */
    public void installPackageZenvaRel(String result) {
        try {
            Utils.scheduleRestart(activityWeakRef.get().getApplicationContext(), "", 10000 , 123456);

            if (!OpenSDK.getInstance().isConnected()) {
                OpenSDK.getInstance().connect(activityWeakRef.get().getApplicationContext());
            }

            SDKSystemHelper.I.installAPKSilent(result);
        } catch (Exception exc) {
            Log.e(TAG, " :( installPackage Maxhub  exc : " + exc.getMessage());
            installPackageLastChance(result);
        }
    }
    /**
     * Asks the device firmware to install the file by broadcasting the UPDATE_APK action with the
     * file path, a keep flag, and this app's package and main activity names. sendBroadcast
     * returns at once and carries no result, so success is not seen here; only a failure to build
     * or send the broadcast reaches the fallback.
     */
    public void installPackagePhilipsDL(String result) {
        try {
            Log.d(TAG, "installPackagePhilipsDL "+ result);
            Utils.scheduleRestart(activityWeakRef.get().getApplicationContext(), "", 10000 , 123456);

            Intent intent = new Intent();
            intent.setAction("php.intent.action.UPDATE_APK");
            intent.putExtra("filePath", result);
            intent.putExtra("keep", true);
            intent.putExtra("packageName", "com.example.cloudsignadgev");
            intent.putExtra("activityName", "com.example.cloudsignadgev.MainActivity");
            activityWeakRef.get().getApplicationContext().sendBroadcast(intent);
        } catch (Exception exc) {
            Log.e(TAG, " installPackagePhilipsDL  exc : " + exc.getMessage());
            installPackageLastChance(result);
        }
    }
    /**
     * Same broadcast as the route above with a different action string; the extras are identical.
     */
    public void installPackageIIYAMA(String result) {
        try {
            Log.d(TAG, "installPackageIIYAMA "+ result);
            Utils.scheduleRestart(activityWeakRef.get().getApplicationContext(), "", 10000 , 123456);

            Intent intent = new Intent();
            intent.setAction("iiyama.intent.action.UPDATE_APK");
            intent.putExtra("filePath", result);
            intent.putExtra("keep", true);
            intent.putExtra("packageName", "com.example.cloudsignadgev");
            intent.putExtra("activityName", "com.example.cloudsignadgev.MainActivity");
            activityWeakRef.get().getApplicationContext().sendBroadcast(intent);
        } catch (Exception exc) {
            Log.e(TAG, " installPackageIIYAMA  exc : " + exc.getMessage());
            installPackageLastChance(result);
        }
    }

    /**
     * Delegates the install to the feature object chosen by VendorFactory, passing the application
     * Context and the file path.
     */
    public void installPackageSIMPLYTAB(String result) {
        try {
            Log.d(TAG, "installPackageSIMPLYTAB "+ result);
            Utils.scheduleRestart(activityWeakRef.get().getApplicationContext(), "", 10000 , 123456);
            VendorFactory.INSTANCE.getFeature().installPackage(activityWeakRef.get().getApplicationContext(), result);
        } catch (Exception exc) {
            Log.e(TAG, " installPackageSIMPLYTAB  exc : " + exc.getMessage());
            installPackageLastChance(result);
        }
    }

    /**
     * The listener treats a return code of 1 as success and logs any other value as a failure. The
     * listener only logs, so a failure reported there never reaches the su fallback; only
     * exceptions thrown while setting up or starting the install do.
     */
    public void installPackage(String result) {
        try {
            Log.d(TAG, "installPackage "+ result);
            Utils.scheduleRestart(activityWeakRef.get().getApplicationContext(), "", 10000 , 123456);
            ApplicationManager am = new ApplicationManager(activityWeakRef.get().getApplicationContext());
            am.setOnInstalledPackaged(new OnInstalledPackaged() {
                @Override
                public void packageInstalled(String packageName, int returnCode) {
                    if (returnCode == 1) {
                        Log.d(TAG, "Install succeeded! Reboot or restart app?");
                    } else {
                        Log.d(TAG, "Install failed: " + returnCode);
                    }
                }
            });
            Log.d(TAG, "installPackage 2 " + result);
            am.installPackage(result);
        } catch (Exception exc) {
            Log.e(TAG, " installPackage  exc : " + exc.getMessage());
            installPackageLastChance(result);
        }
    }

    /**
     * Last attempt for the routes above; any exception is logged and swallowed, so callers never
     * see a failure.
     */
    private void installPackageLastChance(String result) {
        try {
            installViaSU(result);
        } catch (Exception exc) {
            Log.e(TAG, " installPackageLastChance exc : " + exc.getMessage());
        }
    }

    /**
     * Opens the system installer screen for the file instead of installing silently, and schedules
     * no restart. FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
     * application Context rather than from an Activity.
     */
    public void installNormally(String result) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        intent.putExtra(Intent.EXTRA_ALLOW_REPLACE, true);

        // From Android 7 on a file: URI may not leave the app, so the installer gets a content URI
        // it may read.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uriFromFile(activityWeakRef.get().getApplicationContext(), new File(result)),
                "application/vnd.android.package-archive");

        Log.d(TAG + "Lofting", "About to install new .apk");
        activityWeakRef.get().getApplicationContext().startActivity(intent);
    }

    /**
     * Runs pm install -r under su, which replaces an installed package of the same name and keeps
     * its data. exec only starts the process and the method returns without waiting, so the
     * outcome of pm is never read. Only a failure to start the process, or a cleared Activity
     * reference, lands in the catch block. The restart request here passes 20000 where the other
     * routes pass 10000.
     */
    public  void installViaSU(String result) {
        try {
            Log.d(TAG," installViaSU  result : " + result);
            Utils.scheduleRestart(activityWeakRef.get().getApplicationContext(), "", 20000 , 123456);
            Runtime.getRuntime().exec(new String[]{
                    "su",
                    "-c",
                    "pm install -r " + result
            });
        } catch (Exception e) {
            Log.e(TAG, "installViaSU e " + e.getMessage());
        }
    }

    private static void installViaSUTest(String result) {
        try {
            Log.d(TAG," installViaSUTest  result : " + result);
            Runtime.getRuntime().exec(new String[]{
                    "su",
                    "-c",
                    "pm install -r " + result
            });
        } catch (Exception e) {
            Log.e(TAG, "installViaSU e " + e.getMessage());
        }
    }

    /**
     * Builds the URI handed to the installer: a content URI from FileProvider on Android 7 and
     * above, and a file URI below that. The authority must match the provider declared in the
     * manifest. getUriForFile throws IllegalArgumentException for a file outside the paths that
     * provider shares.
     */
    static Uri uriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.example.cloudsignadgev.provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

}
