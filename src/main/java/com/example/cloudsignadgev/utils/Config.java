package com.example.cloudsignadgev.utils;

import android.content.Context;

import com.example.cloudsignadgev.AppServer;

public class Config {
    /**
     * Base URL for API calls; it ends with a slash, so callers append paths without a leading
     * slash.
     */
    public static String getApiURL(){
        String apiURL = "https://apis.cloudapp.example/";
        // The "apiUrl" setting, when given, points the app at another server.
        apiURL = AppServer.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).getString("apiUrl", apiURL);
        return apiURL;
    }
}
