package com.example.cloudsignadgev;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.example.cloudsignadgev.utils.CustomExceptionHandler;

import java.io.IOException;

/**
 * Application that keeps a static context, runs the embedded NanoServer on localhost and installs
 * the crash handler.
 */
public class AppServer extends Application {
    private static final String TAG = AppServer.class.getCanonicalName();
    private static Context context;
    private NanoServer nanoServer;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so static callers such as Utils.getScreenOrientation find a context for the
        // rest of the app's life.
        context = getApplicationContext();
        // Installed before the server starts, so an uncaught exception from the rest of startup
        // also reaches the handler.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(getFilesDir().getPath(), null));
        try {
            // Port 0 lets the system pick a free port; getUrlFor reads the one it got.
            nanoServer = new NanoServer(0, this);
            nanoServer.start();
            Log.d(TAG, "NanoServer listening on " + nanoServer.getListeningPort());
        } catch (IOException e) {
            Log.e(TAG, "NanoServer start exc : " + e.getMessage());
        }
    }

    @Override
    public Object getSystemService(String name) {
        // Any context can reach the server by this name. It is null when the NanoServer
        // constructor threw.
        if (NanoServer.SYSTEM_SERVICE_NAME.equals(name)) {
            return nanoServer;
        }
        return super.getSystemService(name);
    }
}
