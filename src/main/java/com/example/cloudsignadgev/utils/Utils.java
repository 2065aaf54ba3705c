package com.example.cloudsignadgev.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.example.cloudsignadgev.AppServer;
import com.example.cloudsignadgev.MainActivity;


public class Utils {
    private static final String TAG = Utils.class.getCanonicalName();

    public static int getScreenOrientation() {
        // Needs AppServer.onCreate to have run. Returns Configuration.ORIENTATION_PORTRAIT or
        // ORIENTATION_LANDSCAPE.
        return AppServer.getContext().getResources().getConfiguration().orientation;
    }

    /**
     * Keeps the next on ("cOn") or off ("cOff") time in milliseconds.
     */
    public static void saveOnOffTimer(Context context, String key, long timeInMillis) {
        SharedPreferences prefs = context.getSharedPreferences("OnOffTimer", Context.MODE_PRIVATE);
        // apply writes in the background, so a process killed right away may lose the value.
        prefs.edit().putLong(key, timeInMillis).apply();
        Log.d(TAG, "saveOnOffTimer " + key + " : " + timeInMillis);
    }

    /**
     * Starts MainActivity again after delay milliseconds; CUSTOM_ACTION, when given, is the
     * intent's action.
     */
    public static void scheduleRestart(Context context, String CUSTOM_ACTION, int delay, int mPendingIntentId) {
        try {
            Log.d(TAG, "scheduleRestart CUSTOM_ACTION : " + CUSTOM_ACTION + " delay : " + delay);
            Intent mStartActivity = new Intent(context, MainActivity.class);
            // A null or empty action leaves the intent without one.
            if (CUSTOM_ACTION != null && !CUSTOM_ACTION.isEmpty()) {
                mStartActivity.setAction(CUSTOM_ACTION);
            }
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_CANCEL_CURRENT drops an earlier schedule with the same request code, so callers
            // sharing 123456 keep a single pending restart.
            PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId,
                    mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC does not wake the device; a sleeping device starts the activity when it next
            // wakes.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        } catch (Exception exc) {
            Log.e(TAG, "scheduleRestart exc : " + exc.getMessage());
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Installs the APK at path through the platform package installer, as a system app can on
     * Android 9 and later; restartApp schedules MainActivity to start again after the install.
     */
    public static void installPackageAndroid9File(Context context, String path, boolean restartApp) {
        try {
            Log.d(TAG, "installPackageAndroid9File : " + path);
            if (restartApp) {
                // Scheduled 20 s ahead and before installing, because replacing this app's own
                // package stops its process.
                scheduleRestart(context, "", 20000, 123456);
            }
            new ApplicationManager(context).installPackage(path);
        } catch (Exception e) {
            Log.e(TAG, "installPackageAndroid9File exc : " + e.getMessage());
        }
    }

    public static class ExternalStorage {
        /**
         * The external storage folder, ending with a separator.
         */
        public static String getSdCardPath() {
            // The trailing "/" lets callers append a file name directly.
            return Environment.getExternalStorageDirectory().getPath() + "/";
        }
    }
}
