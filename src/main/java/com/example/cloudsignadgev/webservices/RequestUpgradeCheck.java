/*
 * Asks a version-check endpoint off the main thread whether an upgrade exists and reports the
 * answer to a listener. The constructor builds the request URL from the package version name, the
 * device id and Build fields, then calls execute itself, so creating the object starts the task.
 * doInBackground fetches the JSON through JSONParser and substitutes an object with
 * upgradeAvailable false when nothing comes back. onPostExecute runs on the UI thread. It reads
 * the flag only while the activity is alive and error is null, then passes the result to the
 * listener.
 */
package com.example.cloudsignadgev.webservices;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.example.cloudsignadgev.R;
import com.example.cloudsignadgev.utils.Config;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUpgradeCheck extends AsyncTask<String, Integer, JSONObject> {

    public static final String TAG = RequestUpgradeCheck.class.getCanonicalName();
    private WebServiceRequestListener webServiceRequestListener;

    /**
     * Held weakly so a running task does not keep a closed activity in memory; get() can return
     * null once it is collected.
     */
    private final WeakReference<Activity> activityWeakRef;
    private String message;
    /**
     * When set, an IOException selects the time_out string and any other Throwable the
     * error_occured string, and the upgrade flag stays false.
     */
    Throwable error;
    private int operation;

    /**
     * Builds the upgrade-check URL from the app version and device info and starts the request.
     * @param context activity used to read the package info and resources
     */
    public RequestUpgradeCheck(Activity context, String deviceId, WebServiceRequestListener listener) {
        activityWeakRef = new WeakReference<Activity>(context);
        this.webServiceRequestListener = listener;

        try {
            // Any exception here, such as a missing package, is caught below and the task is never
            // executed.
            PackageInfo pInfo = activityWeakRef.get().getPackageManager().getPackageInfo(activityWeakRef.get().getPackageName(), 0);
            String version = pInfo.versionName;
            String sdkLevel = Build.VERSION.SDK;
            String model = Build.MODEL;//the end-user-visible name for the end product. (E.g. “Nexus 6”).
            String product = Build.PRODUCT;
            String manufacturer = Build.MANUFACTURER;
            String finger = Build.FINGERPRINT;

            // Only the fingerprint is URL-encoded; the other Build values are appended as they
            // are.
            String queryParam = "&sdk="+sdkLevel+"&model="+model+"&product="+product+"&manufacturer="+manufacturer+"&fingerPrint="+ URLEncoder.encode(finger);
            // Yields e.g. apiURL +
            // "platform/version/get/?serial_number=ABC&version=1.2&sdk=28&model=...", with the
            // query parameters appended after version.
            String url = String.format(Config.getApiURL()+"platform/version/get/?serial_number=%s&version=%s%s", deviceId, version, queryParam);

            Log.d(TAG, "url for upgrade : "+url);
            // Called from the constructor, so the object must be created on the main thread, as
            // AsyncTask requires; the url becomes stringParam[0].
            execute(url);
        } catch (Exception e) {
            Log.e(TAG, "RequestUpgradeCheck() e : "+e.getMessage());
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected JSONObject doInBackground(String... stringParam) {

        JSONObject jsonObject = null;
        try {
            jsonObject = getJSONObject(stringParam[0]);
            if(jsonObject != null) {
                // A missing key throws JSONException, which is logged, and the parsed object is
                // still returned as is.
                String upgradeAvailable = jsonObject.getString("upgradeAvailable");
                Log.d(TAG, "doInBackground  upgradeAvailable: "+upgradeAvailable);
                // throws if the response carries no url
                jsonObject.getString("url");
            } else {
                Log.d(TAG, "doInBackground no response or 404 response discard = null");
                // The fallback object lets onPostExecute find the key and parse false instead of
                // failing on null.
                jsonObject = new JSONObject();
                jsonObject.put("upgradeAvailable", false);
            }
        } catch (Exception e){
            Log.e(TAG, "doInBackground "+e.getMessage());
        }
        Log.d(TAG, "doInBackground returning   ");
        return jsonObject;
    }


    @Override
    protected void onPostExecute(JSONObject result) {
        super.onPostExecute(result);
        boolean isUpgradeAvailable = false;
        try {
            // A finishing activity skips flag reading, so the listener gets false. A collected
            // activity makes get() null, and the NullPointerException lands in the catch below.
            if (!(activityWeakRef == null || activityWeakRef.get().isFinishing())) {

                if (error != null && (error instanceof IOException)) {
                    message = activityWeakRef.get().getResources().getString(R.string.time_out);
                    Log.d(TAG, activityWeakRef.get() + " " + message);
                } else if (error != null){
                    message = activityWeakRef.get().getResources().getString(R.string.error_occured);
                    Log.d(TAG, activityWeakRef.get() + " 2  " + message);
                } else {

                    // getString coerces a JSON boolean to "true" or "false"; parseBoolean yields
                    // true only for "true", ignoring case.
                    if(result.getString("upgradeAvailable") != null) {
                        isUpgradeAvailable = Boolean.parseBoolean(result.getString("upgradeAvailable"));
                    }

                }
            }

            // Reached even when the activity is finishing, with the flag left false.
            webServiceRequestListener.webServiceReqTaskCompleted(result, isUpgradeAvailable);

        }catch (Exception e){
            Log.e(TAG, "onPostExecute e "+e.getMessage());
            try {
                // Also covers a null result, e.g. when getJSONObject threw in the background; the
                // listener then receives null with false.
                webServiceRequestListener.webServiceReqTaskCompleted(result, false);
            } catch (JSONException e1) {
                e1.printStackTrace();
                Log.e(TAG, "onPostExecute JSONException e : "+e1.getMessage());
            }

        }

    }

    /**
     * Blocking network call, so it is used only from doInBackground.
     */
    public JSONObject getJSONObject(String url) throws IOException, JSONException {
        return new JSONParser().getJSONHttpURLConnection(url);
    }

    /**
     * The callback may throw JSONException; onPostExecute catches it and, on the first call,
     * retries with false.
     */
    public interface WebServiceRequestListener{
        void webServiceReqTaskCompleted(JSONObject response, boolean isUpgradeAvailable) throws JSONException;
    }
}
