/*
 * Downloads an APK to a fixed file name on external storage in the background and installs it once
 * the whole body has been read. The install route is chosen first by device manufacturer, brand
 * and model, then by system-app status and Android version. The download and percentage logic
 * match PackageInstaller, but a plain URLConnection is used with no redirect step of its own. On
 * failure it calls Utils.scheduleRestart rather than setting a launch alarm. Only
 * percentDownloaded reaching 100 leads to an install.
 */
package com.example.cloudsignadgev.utils;

import android.app.Activity;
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
import java.net.URL;
import java.net.URLConnection;

public class Upgrade extends AsyncTask<String, Integer, String> {

    public static final String TAG = Upgrade.class.getCanonicalName();
    private final WeakReference<Activity> activityWeakRef;
    private String apkFilename = "skysignage.apk";
    private ProgressDialogCustom dialog;
    private String message;
    private int operation;
    Throwable error;

    private int fileLength = -1;
    private long downloadedFileLength = 0;
    private int percentDownloaded = 0;

    /**
     * Creates the task without starting it; the caller must call execute with the URL.
     */
    public Upgrade(Activity context) {
        this.activityWeakRef = new WeakReference<Activity>(context);
    }

    /**
     * Starts the download at once, so this constructor must be called on the UI thread.
     */
    public Upgrade(Activity context, String url) {
        this.activityWeakRef = new WeakReference<Activity>(context);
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
        // The name is fixed, so each run deletes and rewrites the same file.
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

            URLConnection connection = url.openConnection();
            connection.connect();

            // -1 when the length is unknown; the loop then never sets a percentage, and the check
            // after the loop sets 100.
            fileLength = connection.getContentLength();
            Log.d(TAG, " fileLength  " + fileLength);
            input = new BufferedInputStream(connection.getInputStream());
            output = new FileOutputStream(destination);

            byte data[] = new byte[50*1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                if (fileLength > 0) {
                    // Example: with 3,000,000 bytes announced and 750,000 read, this gives 25.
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
            Log.e(TAG,"Well that didn't work out so well....");
            Log.e(TAG, "doInBackground e : " + e.getMessage());
            // The Activity may be gone by now, in which case no restart is requested.
            if (activityWeakRef.get() != null) {
                Utils.scheduleRestart(activityWeakRef.get().getApplicationContext(), "", 10000 , 123456);
            }
        } finally {
            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (Exception e) {
                Log.e(TAG, "close e : " + e.getMessage());
            }
        }
        // Returned even after a failure; onPostExecute decides by percentDownloaded.
        return destination;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.d(TAG ," onPostExecute. result : " + result);
        Log.d(TAG, " onPostExecute. fileLength : " + fileLength + " downloadedFileLength : " + downloadedFileLength + " percentDownloaded : " + percentDownloaded);
        if (fileLength == downloadedFileLength) {
            Log.d(TAG, " onPostExecute. OK correct Size File Fully Downloaded ! ");
        }
        if (percentDownloaded == 100) {
            Log.d(TAG, " onPostExecute. OK correct 100 % Downloaded ! ");
            if (activityWeakRef.get() == null) {
                Log.e(TAG, " onPostExecute. the activity is gone, nothing to install with");
                return;
            }
            InstallPackageManufacturer installPackageManufacturer = new InstallPackageManufacturer(activityWeakRef);

            // The checks run in order and the first match wins. The second test is case-sensitive
            // and matches its word anywhere in the manufacturer, while the others compare
            // lower-cased values. The third and fourth need both of their conditions to hold.
            if (Build.MANUFACTURER.toLowerCase().equals("iiyama")) {
                installPackageManufacturer.installPackageIIYAMA(result);
            } else if (Build.MANUFACTURER.contains("TAISHAN")) {
                Log.d(TAG, " TAISHAN! INSTALL Package SIMPLYTAB");
                installPackageManufacturer.installPackageSIMPLYTAB(result);
            }
            else if (Build.MODEL.toLowerCase().contains("dl")
                    && Build.MANUFACTURER.toLowerCase().equals("tpv")) {
                installPackageManufacturer.installPackagePhilipsDL(result);
            }
            else if (Build.BRAND.toLowerCase().contains("zenvarel")
                    && Build.MANUFACTURER.toLowerCase().equals("zenvarel")) {
                installPackageManufacturer.installPackageZenvaRel(result);
            }
            else {
                // Same fallback as in PackageInstaller, except that installPackageAndroid9File
                // gets true here where PackageInstaller passes false.
                boolean isSystemApp = (activityWeakRef.get().getApplicationInfo().flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
                if (isSystemApp) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Utils.installPackageAndroid9File(activityWeakRef.get().getApplicationContext(), result, true);
                    } else {
                        installPackageManufacturer.installPackage(result);
                    }
                } else {
                    installPackageManufacturer.installViaSU(result);
                }
            }
        }
    }
}
