/*
 * Full-screen kiosk activity that hosts a web page and does native work for it. Work arrives as
 * numbered messages on a static Handler bound to the main looper, which other classes reach
 * through getHandler. handle dispatches each code to a native task: running JavaScript in the
 * page, placing players or extra web views over the page, showing a message, playing background
 * video, and handling orientation, volume, timers, screenshots, upgrades, restarts and data wipes.
 * USB changes and player position changes go back to the page as calls on its communications
 * object. Players and embedded web views are kept by id, so later messages can show, stop or
 * remove them.
 */
package com.example.cloudsignadgev;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.cloudsignadgev.utils.LogCollector;
import com.example.cloudsignadgev.utils.PackageInstaller;
import com.example.cloudsignadgev.utils.TimerDialogListener;
import com.example.cloudsignadgev.utils.Upgrade;
import com.example.cloudsignadgev.utils.UploadFile;
import com.example.cloudsignadgev.utils.Utils;
import com.example.cloudsignadgev.utils.WebViewClientSSLByPass;
import com.example.cloudsignadgev.webservices.RequestUpgradeCheck;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends Activity implements VideoPlayerView.PlayerEventsListener, RequestUpgradeCheck.WebServiceRequestListener,
        USBChangeReceiver.OnUSBChangeListener, TimerDialogListener {

    private static final String TAG = MainActivity.class.getCanonicalName();
    /**
     * Loaded when the "settings" preferences hold no "pageUrl".
     */
    public static final String DEFAULT_PAGE_URL = "https://www.cloudapp.example/s/android_hybrid/index.html";
    /**
     * Static, and set again by each onCreate. getHandler returns null until the first activity is
     * created, and after that it returns the handler of the latest instance.
     */
    private static Handler mHandler;

    private WebView webView;
    private RelativeLayout mainLayout;
    private TextView tvMessage;
    private ScrollView logScroll;
    private LogCollector logCollector;
    private SurfaceView backgroundVideo;
    private TimerDialogFragment timerDialog;
    private USBChangeReceiver usbChangeReceiver;
    /**
     * Both maps are keyed by the "id" of the creating message's JSON. Codes 2, 3, 5 and 7 look
     * entries up by that id, and removeLayoutElements empties both maps.
     */
    private final Map<String, WebView> youtubeViews = new HashMap<>();
    private final Map<String, VideoPlayerView> videos = new HashMap<>();
    /**
     * Passed to each VideoPlayerView as it is created. It stays 0 until code 27 sets it, and a
     * change affects only videos created afterwards.
     */
    private int videoMode = 0;

    public static Handler getHandler() {
        return mHandler;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        mainLayout = findViewById(R.id.main_layout);
        tvMessage = findViewById(R.id.tv_message);
        logScroll = findViewById(R.id.log_scroll);
        logCollector = new LogCollector(this, findViewById(R.id.log_view), logScroll);

        // Bound to the main looper, so handle runs on the UI thread whichever thread sends the
        // message. The WebView and the layout must be touched only from that thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handle(msg);
            }
        };

        proxyToJava.setSerialNumber(this);
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets page media and the embedded players start without a touch, which an unattended
        // screen needs.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClientSSLByPass());
        // Page scripts reach this object as window.proxyToJava.
        webView.addJavascriptInterface(new proxyToJava(this), "proxyToJava");
        webView.loadUrl(getSharedPreferences("settings", MODE_PRIVATE).getString("pageUrl", DEFAULT_PAGE_URL));

        usbChangeReceiver = new USBChangeReceiver();
        usbChangeReceiver.setOnUSBChangeListener(this);
        IntentFilter usbFilter = new IntentFilter();
        usbFilter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        usbFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        // From Android 13 a receiver registered at runtime must say whether it is exported. Older
        // versions have no such argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(usbChangeReceiver, usbFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(usbChangeReceiver, usbFilter);
        }
    }

    @Override
    protected void onDestroy() {
        // Both steps share one try block. If unregisterReceiver throws, logCollector.stop is
        // skipped as well, and the error is only logged.
        try {
            unregisterReceiver(usbChangeReceiver);
            logCollector.stop();
        } catch (Exception e) {
            Log.e(TAG, "onDestroy exc : " + e.getMessage());
        }
        super.onDestroy();
    }

    /**
     * The null callback drops the script's result. Callers run this on the main thread, either
     * through handle or from the USB receiver.
     */
    private void runJavascript(String call) {
        Log.d(TAG, "runJavascript : " + call);
        webView.evaluateJavascript(call, null);
    }

    /**
     * The type of msg.obj depends on the code. Codes 0, 10, 15, 17, 26, 27 and 36 carry a String,
     * codes 1, 4, 8, 12 and 35 carry a JSONObject, and codes 2, 3 and 5 carry the id of a view. A
     * wrong cast, missing JSON key or bad number is caught below and logged, so one bad message
     * never ends the activity.
     */
    private void handle(Message msg) {
        Log.d(TAG, "handleMessage : " + msg.what);
        try {
            switch (msg.what) {
                case 0:
                    runJavascript((String) msg.obj);
                    break;
                case 1:
                    createVideo((JSONObject) msg.obj);
                    break;
                case 2:
                    // Removing the player from the map before clearing it lets a second stop for
                    // the same id do nothing. An unknown id also does nothing.
                    VideoPlayerView stopped = videos.remove(msg.obj);
                    if (stopped != null) {
                        stopped.clearVideo();
                    }
                    break;
                case 3:
                    // Shows a player that code 1 created hidden. A player created without a view
                    // is left as it is.
                    VideoPlayerView video = videos.get(msg.obj);
                    if (video != null && video.getPlayerView() != null) {
                        video.getPlayerView().setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    createVideoYoutube((JSONObject) msg.obj);
                    break;
                case 5:
                    WebView youtube = youtubeViews.get(msg.obj);
                    if (youtube != null) {
                        youtube.setVisibility(View.VISIBLE);
                    }
                    break;
                case 7:
                    removeLayoutElements();
                    break;
                case 8:
                    JSONObject files = (JSONObject) msg.obj;
                    // The key names differ in case: "OldFiles" is passed to the task, and
                    // "newFiles" is handed to execute.
                    new DownloadTask(this, files.getString("OldFiles")).execute(files.getString("newFiles"));
                    break;
                case 9:
                    rebootSystem();
                    break;
                case 10:
                    tvMessage.setText((String) msg.obj);
                    tvMessage.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    tvMessage.setVisibility(View.GONE);
                    break;
                case 12:
                    playVideoBackground((JSONObject) msg.obj);
                    break;
                case 13:
                    stopVideoBackground();
                    break;
                case 15:
                    new Upgrade(this, (String) msg.obj);
                    break;
                case 22:
                    // This activity is passed as the listener, so the answer comes back to
                    // webServiceReqTaskCompleted.
                    new RequestUpgradeCheck(this, proxyToJava.dispositiveId, this);
                    break;
                case 17:
                    // The string holds JSON such as
                    // {"onTime":"07:30","offTime":"22:00","days":["Monday","Friday"]}.
                    JSONObject timer = new JSONObject((String) msg.obj);
                    JSONArray days = timer.getJSONArray("days");
                    List<String> selectedDays = new ArrayList<>();
                    for (int i = 0; i < days.length(); i++) {
                        selectedDays.add(days.getString(i));
                    }
                    onTimerSelected(timer.getString("onTime"), timer.getString("offTime"), selectedDays);
                    break;
                case 20:
                    runJavascript("communications.setConstructor('" + Build.MANUFACTURER + "')");
                    break;
                case 21:
                    runJavascript("communications.setVersionAndDeviceId('" + BuildConfig.VERSION_NAME + "','" + proxyToJava.getSerialNumber() + "')");
                    break;
                case 27:
                    // A value that is not a number throws NumberFormatException, which is caught
                    // below, and videoMode keeps its old value.
                    videoMode = Integer.parseInt((String) msg.obj);
                    break;
                case 26:
                    setOrientation((String) msg.obj);
                    break;
                case 34:
                    showHideSettings();
                    break;
                case 35:
                    screenShot((JSONObject) msg.obj);
                    break;
                case 36:
                    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    // Only the exact string "mute" mutes. Any other value, null included, unmutes
                    // the music stream. The flag value 0 shows no volume UI.
                    int direction = "mute".equals(msg.obj) ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE;
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, 0);
                    break;
                case 37:
                    webView.clearCache(true);
                    break;
                case 38:
                    // Schedules MainActivity to start again after 1000 ms, then finishes this
                    // activity. scheduleRestart uses FLAG_CANCEL_CURRENT with request code 123456,
                    // so a newer restart replaces an earlier pending one.
                    Utils.scheduleRestart(getApplicationContext(), "", 1000, 123456);
                    finish();
                    break;
                case 39:
                    // The app's own data goes (downloads, cache, web storage); the system's
                    // clearApplicationUserData would stop the app and drop the restart.
                    webView.clearCache(true);
                    WebStorage.getInstance().deleteAllData();
                    CookieManager.getInstance().removeAllCookies(null);
                    // Removes the contents of the files and cache folders but keeps the folders
                    // themselves. Downloaded files and screenshots go with them.
                    deleteContents(getFilesDir());
                    deleteContents(getCacheDir());
                    Utils.scheduleRestart(getApplicationContext(), "", 1000, 123456);
                    finish();
                    break;
                case 48:
                    // Each code 48 toggles the log view. Hiding it stops the collector, and
                    // showing it makes the view visible before the collector starts.
                    if (logCollector.running) {
                        logCollector.stop();
                        logScroll.setVisibility(View.GONE);
                    } else {
                        logScroll.setVisibility(View.VISIBLE);
                        logCollector.start();
                    }
                    break;
                default:
                    // 16, 18, 19, 25, 41, 42, 44, 45, 46 and 47 have no behaviour yet.
                    Log.d(TAG, "handleMessage not handled : " + msg.what + " " + msg.obj);
            }
        } catch (Exception e) {
            Log.e(TAG, "handleMessage " + msg.what + " exc : " + e.getMessage());
        }
    }

    /**
     * Deletes depth first, so each folder is already empty when delete is called on it. listFiles
     * returns null for a plain file, which ends the recursion. Results of delete are ignored, and
     * the folder passed in is never deleted.
     */
    private static void deleteContents(File folder) {
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            deleteContents(files[i]);
            files[i].delete();
        }
    }

    /**
     * Places a view at the page's rectangle; the keys are the ones proxyToJava writes: x under
     * "width", y under "height", height under "left" and width under "top".
     */
    private void addAtRectangle(View view, JSONObject jo) throws Exception {
        // Worked example: {"width":"10.7","height":"20","left":"300","top":"400"} gives leftMargin
        // 10 and topMargin 20, with a view 400 wide and 300 high. The cast truncates decimals
        // toward zero.
        int x = (int) Float.parseFloat(jo.getString("width"));
        int y = (int) Float.parseFloat(jo.getString("height"));
        int height = (int) Float.parseFloat(jo.getString("left"));
        int width = (int) Float.parseFloat(jo.getString("top"));
        // The margins are measured from mainLayout's top-left corner. The view is added last, so
        // it draws above the layout's earlier children.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        mainLayout.addView(view, params);
    }

    /**
     * The video waits, hidden, for playVideo; its player starts once its surface shows.
     */
    private void createVideo(JSONObject jo) throws Exception {
        // Besides the rectangle keys, the JSON must hold "id", "url", "idSequence" and
        // "idComponent"; a missing key throws before anything is added.
        VideoPlayerView video = new VideoPlayerView(this, this, jo.getString("id"), videoMode, jo.getString("url"), jo.getString("idSequence"), jo.getString("idComponent"));
        if (video.getPlayerView() != null) {
            video.getPlayerView().setVisibility(View.INVISIBLE);
            addAtRectangle(video.getPlayerView(), jo);
        }
        // The player is stored even when it has no view, so that codes 2 and 7 can still clear it.
        videos.put(jo.getString("id"), video);
    }

    @Override
    public void onPlayerPositionDiscontinuity(String jsFunction) {
        // Posted as code 0 rather than run directly, so the script is always evaluated on the main
        // looper.
        mHandler.obtainMessage(0, jsFunction).sendToTarget();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void createVideoYoutube(JSONObject jo) throws Exception {
        // Each embedded page gets its own WebView with JavaScript on. It stays hidden until code 5
        // shows it by the same id.
        WebView youtube = new WebView(this);
        youtube.getSettings().setJavaScriptEnabled(true);
        youtube.setVisibility(View.INVISIBLE);
        youtube.loadUrl(jo.getString("url"));
        addAtRectangle(youtube, jo);
        youtubeViews.put(jo.getString("id"), youtube);
    }

    /**
     * Clears the players and embedded web views. Each web view is removed from the layout before
     * destroy so that no destroyed view stays attached. The background video is left alone.
     */
    private void removeLayoutElements() {
        for (VideoPlayerView video : videos.values()) {
            video.clearVideo();
        }
        videos.clear();
        for (WebView youtube : youtubeViews.values()) {
            mainLayout.removeView(youtube);
            youtube.destroy();
        }
        youtubeViews.clear();
    }

    private void playVideoBackground(JSONObject jo) throws Exception {
        // Removes any earlier background video first, so at most one background video exists.
        stopVideoBackground();
        // NanoServer serves files of the files folder by name.
        String fileName = new File(jo.getString("url")).getName();
        backgroundVideo = new SurfaceView(this);
        // Only the file name reaches the callback. For example, "/sdcard/media/clip.mp4" becomes
        // "clip.mp4".
        backgroundVideo.getHolder().addCallback(new MediaPlayerCallback(this, fileName, jo.getString("idSequence"), jo.getString("idComponent")));
        // Inserted at child index 1, so it draws above mainLayout's first child and under the
        // children after it.
        mainLayout.addView(backgroundVideo, 1, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void stopVideoBackground() {
        if (backgroundVideo != null) {
            mainLayout.removeView(backgroundVideo);
            backgroundVideo = null;
        }
    }

    private void rebootSystem() {
        try {
            // If the vendor feature throws, the failure is logged and a broadcast to AlarmReceiver
            // is sent instead.
            VendorFactory.INSTANCE.getFeature().reboot(this);
        } catch (Exception e) {
            Log.e(TAG, "rebootSystem vendor exc : " + e.getMessage());
            sendBroadcast(new Intent(this, AlarmReceiver.class));
        }
    }

    private void setOrientation(String orientation) {
        // Only "vertical" gives portrait; any other value, null included, gives landscape.
        int requested = "vertical".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        setRequestedOrientation(requested);
        proxyToJava.setOrientation(orientation);
        try {
            // The activity's orientation is already set by this point. A failure of the vendor
            // call is only logged.
            VendorFactory.INSTANCE.getFeature().setOrientationFromSettings(this, requested, false);
        } catch (Exception e) {
            Log.e(TAG, "setOrientation vendor exc : " + e.getMessage());
        }
    }

    private void showHideSettings() {
        // isAdded is false once the dialog has been closed some other way. In that case a new
        // dialog is created and shown instead of dismissing the old one.
        if (timerDialog != null && timerDialog.isAdded()) {
            timerDialog.dismiss();
            timerDialog = null;
        } else {
            timerDialog = new TimerDialogFragment(this);
            timerDialog.show(getFragmentManager(), "timer_dialog");
        }
    }

    private void screenShot(JSONObject jo) throws Exception {
        View root = getWindow().getDecorView().getRootView();
        // The bitmap matches the root view's current size. Before layout that size is 0, and
        // createBitmap then throws, which handle catches.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The timestamp gives each shot its own name in the cache folder, which code 39 empties.
        File file = new File(getCacheDir(), "screenshot_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        new UploadFile(file, true).execute(jo);
    }

    @Override
    public void webServiceReqTaskCompleted(JSONObject response, boolean isUpgradeAvailable) throws JSONException {
        Log.d(TAG, "webServiceReqTaskCompleted isUpgradeAvailable : " + isUpgradeAvailable);
        if (isUpgradeAvailable) {
            Intent restart = new Intent(this, MainActivity.class);
            // The intent is given to the installer together with the APK's "url" from the answer.
            restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            new PackageInstaller(this, response.getString("url"), restart);
        }
    }

    @Override
    public void onUSBChange(Boolean USBConnected) {
        // The Boolean is printed straight into the script, for example
        // communications.usbChanged(true).
        runJavascript("communications.usbChanged(" + USBConnected + ")");
    }

    /**
     * Sets the daily off (SleepReceiver) and on (WakeUpReceiver) alarms from "HH:mm" times, and
     * the vendor's timer where the flavour has one.
     */
    @Override
    public void onTimerSelected(String onTime, String offTime, List<String> selectedDays) {
        // Each alarm is one-shot, set for the next occurrence of its time whatever the selected
        // days are. Only the vendor timer receives the days.
        Log.d(TAG, "onTimerSelected on : " + onTime + " off : " + offTime + " days : " + selectedDays);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        long off = nextTime(offTime);
        long on = nextTime(onTime);
        // Fixed request codes, 3 for off and 2 for on, with FLAG_UPDATE_CURRENT. A new selection
        // replaces the previous alarms instead of adding to them.
        am.setExact(AlarmManager.RTC_WAKEUP, off, PendingIntent.getBroadcast(this, 3, new Intent(this, SleepReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
        am.setExact(AlarmManager.RTC_WAKEUP, on, PendingIntent.getBroadcast(this, 2, new Intent(this, WakeUpReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
        // The same next times are saved under "cOff" and "cOn".
        Utils.saveOnOffTimer(this, "cOff", off);
        Utils.saveOnOffTimer(this, "cOn", on);
        try {
            String[] dayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
            int[] days = new int[selectedDays.size()];
            for (int i = 0; i < days.length; i++) {
                // A day's index plus Calendar.SUNDAY (1) gives the Calendar constant. For example,
                // "Monday" is index 1, giving 2, which is Calendar.MONDAY. A name not in the list
                // gives -1 + 1 = 0.
                days[i] = java.util.Arrays.asList(dayNames).indexOf(selectedDays.get(i)) + Calendar.SUNDAY;
            }
            VendorFactory.INSTANCE.getFeature().setTimer(this, hour(onTime), minute(onTime), hour(offTime), minute(offTime), days);
        } catch (Exception e) {
            Log.e(TAG, "onTimerSelected vendor exc : " + e.getMessage());
        }
    }

    private static int hour(String time) {
        // For "07:30" this gives 7. A string with no colon makes indexOf return -1, and substring
        // then throws.
        return Integer.parseInt(time.substring(0, time.indexOf(':')));
    }

    private static int minute(String time) {
        // For "07:30" this gives 30; a leading zero is accepted by parseInt.
        return Integer.parseInt(time.substring(time.indexOf(':') + 1));
    }

    /**
     * The next moment, today or tomorrow, at the given "HH:mm".
     */
    private static long nextTime(String time) {
        // Traced example: at 22:10 the time "07:30" is first set to today at 07:30:00.000. That is
        // already past, so one day is added, giving tomorrow 07:30. A time equal to the current
        // instant also moves to the next day.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour(time));
        cal.set(Calendar.MINUTE, minute(time));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (cal.getTimeInMillis() <= System.currentTimeMillis()) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }
        return cal.getTimeInMillis();
    }
}
