/*
 * Stand-in for the talrarex display's own API client (the display is not rebuilt): init records
 * that it was asked and succeeds.
 */
package com.talrarex.sdk3.client;

import android.content.Context;
import android.util.Log;

public class UserAPI {
    private static final String TAG = "UserAPI";
    private static final UserAPI INSTANCE = new UserAPI();

    public static UserAPI getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context) {
        Log.d(TAG, "init " + context.getPackageName());
        return true;
    }
}
