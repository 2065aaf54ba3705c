/*
 * Fetches a URL with HTTP GET and parses the response body into a JSONObject. Connecting and
 * reading each time out after 15000 ms, which surfaces as an IOException, and a body that is not a
 * JSON object throws JSONException. The finally block disconnects on every path, including the
 * early non-200 return.
 */
package com.example.cloudsignadgev.webservices;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
    public static final String TAG = JSONParser.class.getCanonicalName();

    /**
     * GETs the url and parses the body; returns null when the answer is not 200.
     */
    public JSONObject getJSONHttpURLConnection(String url) throws IOException, JSONException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.d(TAG, "getJSONHttpURLConnection response code : " + code);
                return null;
            }
            StringBuilder sb = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String line;
            // readLine strips line terminators, so the lines are joined with nothing between them;
            // JSON needs no whitespace between tokens.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            return new JSONObject(sb.toString());
        } finally {
            conn.disconnect();
        }
    }
}
