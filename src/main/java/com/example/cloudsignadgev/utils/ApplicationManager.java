/*
 * installPackage copies the file into a new full-install session. It then registers
 * installReceiver for an action unique to this app and commits with a broadcast PendingIntent for
 * that action. A status asking for user action starts the system confirmation screen and keeps the
 * receiver registered until the final status arrives. Any other status unregisters the receiver
 * and calls the listener. The listener is read only when the status comes in, so it may be set
 * after installPackage, and without one the result is only logged.
 */
package com.example.cloudsignadgev.utils;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs an APK through the platform package installer and reports the result to its
 * OnInstalledPackaged listener: 1 for success, otherwise the installer's status negated.
 */
public class ApplicationManager {

    public static final String TAG = ApplicationManager.class.getCanonicalName();
    private final Context context;
    private final String action;
    private OnInstalledPackaged onInstalledPackaged;

    public ApplicationManager(Context context) {
        this.context = context;
        // Prefixing the package name keeps this action distinct from other apps' broadcasts.
        this.action = context.getPackageName() + ".APPLICATION_MANAGER_INSTALL";
    }

    public void setOnInstalledPackaged(OnInstalledPackaged onInstalledPackaged) {
        this.onInstalledPackaged = onInstalledPackaged;
    }

    public void installPackage(String path) throws IOException {
        Log.d(TAG, "installPackage : " + path);
        PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        int sessionId = packageInstaller.createSession(params);
        PackageInstaller.Session session = packageInstaller.openSession(sessionId);
        File file = new File(path);
        InputStream in = new FileInputStream(file);
        // "package" names the entry inside the session. The file's length tells the installer how
        // many bytes to expect.
        OutputStream out = session.openWrite("package", 0, file.length());
        byte[] buffer = new byte[65536];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        // fsync pushes the written bytes to storage before the stream is closed and the session
        // committed.
        session.fsync(out);
        in.close();
        out.close();

        // The receiver is registered before commit, so the status broadcast cannot arrive before
        // anything listens for it. It is not exported because the broadcast comes through this
        // app's own PendingIntent, with the package set.
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(installReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(installReceiver, filter);
        }
        // The installer fills in the status extras, so the intent must stay mutable.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        // Using the session id as request code gives each session its own PendingIntent instead of
        // updating a shared one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, sessionId, intent, flags);
        session.commit(pendingIntent.getIntentSender());
        session.close();
    }

    private final BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            // A missing status extra counts as STATUS_FAILURE.
            int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
            String packageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME);
            Log.d(TAG, "install status : " + status + " " + intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
            if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                if (confirm != null) {
                    confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(confirm);
                }
                return;
            }
            try {
                context.unregisterReceiver(this);
            } catch (Exception e) {
                Log.e(TAG, "unregisterReceiver exc : " + e.getMessage());
            }
            if (onInstalledPackaged != null) {
                // Worked values: STATUS_SUCCESS (0) is reported as 1, and STATUS_FAILURE (1) is
                // reported as -1. A non-zero status is always reported as its negation.
                onInstalledPackaged.packageInstalled(packageName, status == PackageInstaller.STATUS_SUCCESS ? 1 : -status);
            }
        }
    };
}
