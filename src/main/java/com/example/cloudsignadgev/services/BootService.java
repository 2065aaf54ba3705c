/*
 * A service that checks, after start, whether the app is in front and brings it back when it is
 * not. onStartCommand defers to the base class, which calls onStart. onStart reads the time since
 * boot and either schedules the main activity at once through launchApplication or, a minute
 * later, checks the label of the top task's app and then messages the main activity's handler or
 * schedules the launch. getForegroundAppName serves both paths and queries the system again on
 * every call.
 */
package com.example.cloudsignadgev.services;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.example.cloudsignadgev.MainActivity;
import com.example.cloudsignadgev.R;
import com.example.cloudsignadgev.utils.Utils;

public class BootService extends Service {
    public static final String TAG = BootService.class.getCanonicalName();

    public BootService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        create();
    }

    /**
     * On API 26 and above it creates a high-importance channel and enters the foreground with a
     * bare notification. It then leaves the foreground state and asks the service to stop. Below
     * API 26 it stays in the foreground with an ongoing notification.
     */
    private void create(){
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            final String CHANNEL_ID = "skysignage_channelId"; // The id of the channel.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, TAG, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID).build();
            // Start foreground service.
            startForeground(1, notification);
            // Passing true removes the notification together with the foreground state.
            stopForeground(true);
            stopSelf();
        }else{
            Notification notification = new Notification.Builder(getApplicationContext())
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle("App is running in background")
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
            startForeground(1, notification);
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The base implementation passes the call on to onStart, where the work is done, so that
        // method must stay in place.
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * Returns the label of the app owning the top running task, or "unknown". The fallback comes
     * from NameNotFoundException, which prints its stack trace, or from any other Throwable, which
     * is swallowed silently.
     */
    private String getForegroundAppName(){
        String foregroundTaskAppName = "unknown";
        try {
            ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for at most one task. An empty list throws on get(0) and lands in the Throwable
            // catch.
            ActivityManager.RunningTaskInfo foregroundTaskInfo = mActivityManager.getRunningTasks(1).get(0);
            String foregroundTaskPackageName = foregroundTaskInfo.topActivity.getPackageName();
            PackageManager pm = getPackageManager();
            PackageInfo foregroundAppPackageInfo = pm.getPackageInfo(foregroundTaskPackageName, 0);
            foregroundTaskAppName = foregroundAppPackageInfo.applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable th) {
        }
        return  foregroundTaskAppName;
    }
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Log.d(TAG, "BootService started");
        try {
            String foregroundTaskAppName = getForegroundAppName();
            Log.d(TAG, "foregroundTaskAppName : " + foregroundTaskAppName + " system bootTime elapsedRealtimeNanos : " + SystemClock.elapsedRealtimeNanos());
            // Nanoseconds since boot are divided into seconds. For example, 30,000,000,000 ns
            // gives 30.0, which is below 50, so the launch is scheduled at once. A value of 120 s
            // takes the delayed path instead.
            if ((SystemClock.elapsedRealtimeNanos() / 1000000000.0) < 50) {
                launchApplication();
            } else {
                int delayMillis = 60 * 1000;
                // The Handler is bound to the looper of the thread running onStart, so the check
                // runs later on that same thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.d(TAG, "foregroundTaskAppName after some delay ?  " + getForegroundAppName());
                            // The label must match exactly. The "unknown" fallback also counts as
                            // not in front and leads to a relaunch.
                            if (!getForegroundAppName().equals("SkySignage")) {
                                // A non-null handler lets the running activity receive message
                                // code 38 with an empty payload instead of being started again.
                                if (MainActivity.getHandler() != null) {
                                    Log.d(TAG, "foregroundTaskAppName after some delay starting 1 : " + getForegroundAppName());
                                    MainActivity.getHandler().obtainMessage(38, "").sendToTarget();
                                } else {
                                    launchApplication();
                                }
                            }
                        }catch (Exception ex){
                            Log.e(TAG, "onStart exc 1 :  " + ex.getMessage());
                        }
                    }
                }, delayMillis);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(TAG, "onStart exc 2 :  " + ex.getMessage());
        }
    }
    /**
     * Brings up MainActivity through an alarm rather than a direct start. An exact wall-clock
     * (RTC) alarm fires the pending intent 2 s later, and a toast is shown at once.
     */
    private void launchApplication(){
        Log.d(TAG, "foregroundTaskAppName after some delay  / no getHandler ... " + getForegroundAppName() + " system bootTime elapsedRealtimeNanos : " + SystemClock.elapsedRealtimeNanos());
        final Context mContext = getApplicationContext();
        Intent mStartActivity = new Intent(mContext, MainActivity.class);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A fixed request code means each call targets the same pending-intent slot.
        int mPendingIntentId = 99999;
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 99999.
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, mPendingIntentId,    mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
        mgr.setExact(AlarmManager.RTC, System.currentTimeMillis() + 2000, mPendingIntent);
        Utils.showToast(mContext," Launching SkySignage!");
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @TargetApi(26)
    private String createNotificationChannel(String channelId, String channelName) {
        NotificationChannel chan = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        return channelId;
    }
}
