/*
 * Downloads an APK from a URL on a background thread and installs it on the UI thread once the
 * download is complete. The constructor names the local file from the URL and starts the task at
 * once. doInBackground writes the body to external storage while tracking a percentage.
 * onPostExecute then picks an install route by system-app status, Android version and device
 * model. percentDownloaded, set in the background, decides in onPostExecute whether any install
 * happens. On a download error, an alarm is set to start the intent given to the constructor.
 */
package com.example.cloudsignadgev.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.example.cloudsignadgev.ProgressDialogCustom;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class PackageInstaller extends AsyncTask<String, Integer, String> {

    public static final String TAG = PackageInstaller.class.getCanonicalName();
    private final WeakReference<Activity> activityWeakRef;
    /**
     * Kept when the last URL segment is not a plain word; see the constructor.
     */
    private String apkFilename = "temp.apk";
    private ProgressDialogCustom dialog;
    private String message;
    private int operation;
    Throwable error;
    /**
     * Started by schedulePackageLaunch; when it stays null, an empty Intent is used instead.
     */
    private Intent intentToTriggerAfterInstall = null;
    /**
     * -1 until the response arrives, and also -1 when the server sends no length.
     */
    private int fileLength = -1;
    private long downloadedFileLength = 0;
    /**
     * Only a value of exactly 100 lets onPostExecute install.
     */
    private int percentDownloaded = 0;

    /**
     * Keeps the last path segment as the file name only if it is made of letters, digits and
     * underscores. Example: .../dl/update gives update, while .../app.apk has a dot and keeps
     * temp.apk; a URL with no slash fails the index test. execute runs here, so the object must be
     * created on the UI thread, and it runs only once.
     */
    public PackageInstaller(Activity context, String url , Intent intent) {
        this.activityWeakRef = new WeakReference<Activity>(context);
        if (intent != null) {
            intentToTriggerAfterInstall = intent;
        }
        int index = url.lastIndexOf("/");
        String filename = url.substring(index + 1);
        if (index != -1 && filename.matches("\\w+")) {
            apkFilename = filename;
        }
        Log.d(TAG, "apkFilename : " + apkFilename);
        execute(url);
        Log.d(TAG, "querying url : " + url);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(String... urls) {
        // Any file left by an earlier run is deleted first; a failure there is only logged and the
        // download goes on.
        String destination = Utils.ExternalStorage.getSdCardPath() + apkFilename;
        try {
            File myFile = new File(destination);
            if (myFile.exists()) {
                Log.d(TAG, "file exists");
                myFile.delete();
            } else {
                Log.d(TAG, "file does not exist !!!!!!");
            }
        } catch (Exception f0) {
            Log.e(TAG, " f0 e :" + f0.getMessage());
        }
        InputStream input = null;
        OutputStream output = null;
        try {

            URL url = new URL(urls[0]);
            Log.d(TAG, "url to download : " + url.toString());

            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.connect();

            // Only a single 302 hop is followed here by hand; any other status goes straight on to
            // reading the body.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
                url = new URL(connection.getHeaderField("Location"));
                connection.disconnect();
                connection = (HttpURLConnection)url.openConnection();
                connection.connect();
            }

            fileLength = connection.getContentLength();
            Log.d(TAG, " fileLength  " + fileLength);
            input = new BufferedInputStream(connection.getInputStream());
            output = new FileOutputStream(destination);

            // Example: with a length of 2,000,000 bytes, 1,000,000 read gives 50. 100 is reached
            // only when total equals the length, since 1,999,999 gives 99 by integer division.
            // total is a long, so 100 * total does not overflow.
            byte data[] = new byte[50*1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                if (fileLength > 0) {
                    percentDownloaded =  (int)(100 * total / fileLength);
                }
                publishProgress(percentDownloaded);
                output.write(data, 0, count);
                downloadedFileLength = total;
                Log.d(TAG, " doInBackground downloaded % : " + percentDownloaded + " downloadedFileLength : " + downloadedFileLength);
            }
            if (fileLength <= 0) {
                // no length from the server: the whole answer has been read
                percentDownloaded = 100;
            }
            output.flush();
            output.close();
            input.close();
            Log.d(TAG, " done ....  ");
        } catch (Exception e) {
            Log.e(TAG,"Well that didn't work out so well...");
            Log.e(TAG, "doInBackground e : " + e.getMessage());
            schedulePackageLaunch("", 10000 , 123456);
        } finally {
            // Closes again after an error; a second close on a stream already closed in the try
            // block has no effect.
            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (Exception e) {
                Log.e(TAG, "close e : " + e.getMessage());
            }
        }
        // The path is returned even after a failure; onPostExecute goes by percentDownloaded, not
        // by the file.
        return destination;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.d(TAG ," onPostExecute. result : " + result);
        Log.d(TAG, " onPostExecute. fileLength : " + fileLength + " downloadedFileLength : " + downloadedFileLength + " percentDownloaded : " + percentDownloaded);
        // The size match is only logged; it does not gate the install.
        if (fileLength == downloadedFileLength) {
            Log.d(TAG, " onPostExecute. OK correct Size File Fully Downloaded ! ");
        }
        if (percentDownloaded == 100) {
            Log.d(TAG, " onPostExecute. OK correct 100 % Downloaded ! ");
            // The task can outlive the Activity, so the weak reference is checked before any route
            // that needs a Context.
            if (activityWeakRef.get() == null) {
                Log.e(TAG, " onPostExecute. the activity is gone, nothing to install with");
                return;
            }
            InstallPackageManufacturer installPackageManufacturer = new InstallPackageManufacturer(activityWeakRef);

            // True for apps on the system image and for updates to them. System apps use
            // Utils.installPackageAndroid9File on Android 9 and above, and installPackage below
            // that. Other apps use the firmware broadcast on a matching model and manufacturer,
            // and su otherwise.
            boolean isSystemApp = (activityWeakRef.get().getApplicationInfo().flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
            if (isSystemApp) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Utils.installPackageAndroid9File(activityWeakRef.get().getApplicationContext() ,result, false);
                } else {
                    installPackageManufacturer.installPackage(result);
                }
            } else {
                if (Build.MODEL.toLowerCase().contains("dl")
                        && Build.MANUFACTURER.toLowerCase().equals("tpv")) {
                    installPackageManufacturer.installPackagePhilipsDL(result);
                } else {
                    installPackageManufacturer.installViaSU(result);
                }
            }
        }
    }

    /**
     * Sets a one-time alarm that starts intentToTriggerAfterInstall, or an empty Intent, after
     * delay milliseconds; CUSTOM_ACTION is only logged. FLAG_CANCEL_CURRENT replaces a pending
     * intent with the same request code, and FLAG_IMMUTABLE is required when targeting Android 12
     * and above. RTC does not wake a sleeping device, and from Android 4.4 on, set may deliver
     * late.
     */
    public void schedulePackageLaunch(String CUSTOM_ACTION , int delay, int mPendingIntentId) {
        try {
            if (activityWeakRef == null || activityWeakRef.get() == null) {
                return;
            }
            Context mContext = activityWeakRef.get().getApplicationContext();
            Log.d(TAG, "schedulePackageLaunch CUSTOM_ACTION : " + CUSTOM_ACTION + " ");
            Intent mStartActivity = intentToTriggerAfterInstall;
            if (intentToTriggerAfterInstall == null) {
                mStartActivity = new Intent();
            }

            PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, mPendingIntentId,
                    mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager mgr = (AlarmManager) mContext.getSystemService( Context.ALARM_SERVICE );
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
            Log.d(TAG, "schedulePackageLaunch in  : " + System.currentTimeMillis() + " ");

        } catch (Exception exc) {
            Log.e(TAG, "restart Exc : " + exc.getMessage());
        }
    }

    }
