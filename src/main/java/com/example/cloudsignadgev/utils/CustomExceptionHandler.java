package com.example.cloudsignadgev.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.example.cloudsignadgev.AppServer;
import com.example.cloudsignadgev.MainActivity;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Logs an uncaught exception, schedules a restart of MainActivity with a growing delay, then
 * passes the exception to the handler that was the default when this one was built.
 */
public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {

    private String TAG = CustomExceptionHandler.class.getCanonicalName();
    private Thread.UncaughtExceptionHandler defaultUEH;
    private String localPath;
    private String url;
    // Upper bound on consecutive crash restarts, to prevent infinite loops.
    private static final int MAX_CRASH_ATTEMPTS = 20;
    public CustomExceptionHandler(String localPath, String url) {
        this.localPath = localPath;
        this.url = url;
        // Captured at construction, so this object must be created before it is installed as the
        // default handler, or it would end up calling itself.
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        Log.d(TAG, " CustomExceptionHandler set... ");
    }

    private void restartApp(){
        try{
            Log.d(TAG, " CustomExceptionHandler restartApp restarting app... ");

            Intent intent = new Intent(AppServer.getContext(), MainActivity.class);
            intent.putExtra("crash", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Count restarts to prevent infinite loops.
            SharedPreferences prefs = AppServer.getContext().getSharedPreferences("crash_recovery", Context.MODE_PRIVATE);
            // The count is never reset here, so it builds up across crashes until something else
            // clears "crash_recovery".
            int crashCount = prefs.getInt("crash_count", 0);

            // If we've crashed too many times in a row, give up.
            // This prevents an infinite crash loop.
            if (crashCount >= MAX_CRASH_ATTEMPTS) {
                Log.e("CrashRecovery", "Maximum restart attempts reached ("+MAX_CRASH_ATTEMPTS+"). Abandoning restart. The app will now close." );

                android.os.Process.killProcess(android.os.Process.myPid());

                // Exit code 10 marks an abnormal termination.
                System.exit(10);
                return;
            }

            // Increment crash count and save it immediately.
            prefs.edit().putInt("crash_count", crashCount + 1).commit();

            // Restart with exponential backoff to avoid overwhelming the system.
            long baseDelay = 5000; // 5 seconds
            // The exponent is capped at 4: counts 0 to 4 give 5, 10, 20, 40 and 80 seconds, and
            // every later count stays at 80 seconds.
            long restartDelay = (long) (baseDelay * Math.pow(2.0, Math.min(crashCount, 4))); // Caps the backoff time, e.g., at 80 seconds (2^4 * 5s)

            Log.d("CrashRecovery",  "Crash count: " + (crashCount + 1) + ". Restarting in " + restartDelay + " ms.");

            int mPendingIntentId = 123478;
            PendingIntent mPendingIntent = PendingIntent.getActivity(AppServer.getContext(), mPendingIntentId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager mgr = (AlarmManager) AppServer.getContext().getSystemService(Context.ALARM_SERVICE);

            // System.exit(0) on the next line ends the process, so control never returns here to
            // reach defaultUEH in uncaughtException.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + restartDelay, mPendingIntent);

            // Exit the current, crashed process.
            System.exit(0);
        }catch (Exception ex) {
            Log.e(TAG, "restartApp exc " + ex.getMessage());
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Seconds since the epoch, used to name the stack trace file.
        Long tsLong = System.currentTimeMillis()/1000;
        String ts = tsLong.toString();
        Log.d(TAG, "uncaughtException ! ");
        try {
            String TAG = "APP_CRASH_REPORT"; // A specific tag for easy filtering

            // Log a clear header
            Log.e(TAG, "---- UNCAUGHT EXCEPTION ----");

            // Create a StringWriter to hold the stack trace text
            StringWriter sw = new StringWriter();
            // Create a PrintWriter to write the stack trace into the StringWriter
            e.printStackTrace(new PrintWriter(sw));
            // Get the formatted stack trace as a String
            String stackTraceString = sw.toString();

            // Log the initial line describing the exception and the thread it occurred on
            Log.e(TAG, "Thread: " + t.getName());
            Log.e(TAG, "Exception Type: " + e.getClass().getName());
            Log.e(TAG, "Message: " + e.getMessage());

            // Log the full, formatted stack trace.
            Log.e(TAG, "Stack Trace:\n" + stackTraceString);

            // Log a clear footer
            Log.e(TAG, "----------------------------");
        } catch (Exception ex) {
            Log.e(TAG, "Exception ex : " + ex.getMessage());
        }

        Writer result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        String stacktrace = result.toString();
        printWriter.close();
        String filename = ts + ".stacktrace";
        // restartApp normally exits the process, so the default handler below runs only if
        // restartApp returns early after catching an exception.
        restartApp();
        defaultUEH.uncaughtException(t, e);
    }

    private void writeToFile(String stacktrace, String filename) {
        try {
            BufferedWriter bos = new BufferedWriter(new FileWriter(localPath + "/" + filename));
            bos.write(stacktrace);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the form-encoded filename and stack trace as a POST. Returns true only for HTTP 200
     * and false on any exception.
     */
    public static boolean sendLogReport (String stacktrace, String filename) {
        URL url;
        try {
            String data = "filename=" + URLEncoder.encode(filename, "UTF-8");
            data += "&" + "stacktrace=" + URLEncoder.encode(stacktrace, "UTF-8");
            url = new URL("https://www.cloudapp.example/s/android_hybrid/logs/exceptions/upload.php");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setChunkedStreamingMode(0);
            OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream());
            out.write(data);
            out.close();
            return (conn.getResponseCode() == 200);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * params[0] is the stack trace and params[1] the filename; fewer than two params throws
     * ArrayIndexOutOfBoundsException.
     */
    public static class SendLogReportAsync extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            return sendLogReport(params[0], params[1]);
        }
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            Log.i("CustomExceptionHandler", "Sent Log report : " + result);
        }
    }
}
