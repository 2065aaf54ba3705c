package com.example.cloudsignadgev.utils;

public class Config {
    /**
     * Base URL for API calls; it ends with a slash, so callers append paths without a leading
     * slash.
     */
    public static String getApiURL(){
        String apiURL = "https://apis.cloudapp.example/";
        return apiURL;
    }
}
