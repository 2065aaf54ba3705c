/*
 * Uploads one file as a multipart POST on a background thread and can delete it afterwards. The
 * endpoint and the two form fields come from the JSONObject passed to execute, and the file and
 * the delete choice come from the constructor. doInBackground always returns the same string, so
 * onPostExecute cannot tell success from failure and deletes the file whenever the flag is set.
 */
package com.example.cloudsignadgev.utils;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UploadFile extends AsyncTask<JSONObject, Void, String> {
private String TAG = UploadFile.class.getCanonicalName();

    File sourceFile;
    /**
     * Boxed; a null here makes onPostExecute throw while unboxing, which its catch logs, and the
     * file is kept.
     */
    Boolean deleteFileAfterProcess = false;

    public UploadFile(File file, Boolean deleteFile) {
        sourceFile = file;
        this.deleteFileAfterProcess = deleteFile;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(JSONObject... params) {
        try {
            try {
                JSONObject ob = params[0];
                Log.d(TAG, ob.toString());
                // getString throws JSONException when a key is missing. All six keys must
                // therefore be present, even though only endPoint, id_client and ID_tv go into the
                // request. A missing key skips the upload.
                String endPoint = ob.getString("endPoint");
                String id_client = ob.getString("id_client");
                String id_tv_skysignage = ob.getString("ID_tv");
                String versionConstructor = ob.getString ("versionConstructor");
                String version = ob.getString("version");
                String deviceId = ob.getString("monitorCode");
                Log.d(TAG, "takeScreenshot  deviceId?  : " + deviceId);

                String charset = "utf-8";

                Map<String, String> httpHeaders = new HashMap<>();
                httpHeaders.put("User-Agent", "Android Multipart HTTP Client 1.0");

                HttpPostMultipart multipart = new HttpPostMultipart(endPoint, charset, httpHeaders);

                // TEXT Body
                multipart.addFormField("ID_client", id_client);
                multipart.addFormField("ID_tv" , id_tv_skysignage);

                sourceFile = new File(sourceFile.getPath());

                // The file is sent under the form field name data.
                multipart.addFilePart("data", sourceFile);

                // The response is only printed; it does not change the returned value.
                String response = multipart.finish();
                System.out.println(response);
                Log.d(TAG, "Executed");

                return "Executed";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after any Exception, and any other Throwable is caught by the outer block,
            // so every path returns the same string.
            return "Executed";
        } catch (Throwable t) {
            return "Executed";
        }
    }

    @Override
    protected void onPostExecute(String s) {
        // Runs after a successful and a failed upload alike.
        try {
            if (deleteFileAfterProcess) {
                sourceFile.delete();
            }
        } catch (Exception e) {
            Log.e(TAG, "PostExecute e :" + e.getMessage());
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    private String convertStreamToString(InputStream is) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
