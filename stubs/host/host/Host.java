/*
 * Host stand-in: does Android's part for the start and the tests under Robolectric (launches the
 * manifest's launcher activity, calls the page's bridge, runs the clock, delivers what Android
 * delivers) and reports what the app did.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Host {
    public static final String BRIDGE = "proxyToJava";
    public final Application app = RuntimeEnvironment.getApplication();
    public final PrintStream out;
    public ActivityController<? extends Activity> controller;
    public Activity activity;
    private int scriptsSeen;
    private int broadcastsSeen;
    private final List<ShadowAlarmManager.ScheduledAlarm> alarmsSeen = new ArrayList<>();
    private int logsSeen;
    private long wallClockAhead;
    private int toastsSeen;
    private final List<SurfaceView> surfaces = new ArrayList<>();

    public Host(PrintStream out) {
        this.out = out;
        RecordingWebView.scripts.clear();
        // Robolectric's MediaPlayer plays a source only once told about it: every source lasts
        // -Dmedia.duration ms (10 s unless given).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.getInteger("media.duration", 10000), 0));
        // the device's own id, which Robolectric leaves unset
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5e1f0c2a9d3b4e67");
        // the app runs in this JVM, so its /proc/<pid> entry is this process's
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
    }

    /** Starts the manifest's launcher activity, as the launcher does. */
    @SuppressWarnings("unchecked")
    public Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(cls, intent).setup();
        activity = controller.get();
        idle();
        report();
        return activity;
    }

    public WebView webView() {
        return findWebView(activity.getWindow().getDecorView());
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView && shadowOf((WebView) view).getJavascriptInterface(BRIDGE) != null) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Object bridge() {
        return shadowOf(webView()).getJavascriptInterface(BRIDGE);
    }

    /** Calls a bridge method as the page does, arguments given as a JSON array. */
    public Object call(String method, String jsonArgs) throws Exception {
        Object bridge = bridge();
        JSONArray args = new JSONArray(jsonArgs.isEmpty() ? "[]" : jsonArgs);
        Object result = invoke(bridge.getClass(), bridge, method, args);
        idle();
        return result;
    }

    /**
     * Calls the method of that name and argument count (public first, then the class's own), the
     * arguments converted from JSON to its parameter types; an overload whose conversion fails is
     * passed over.
     */
    public static Object invoke(Class<?> cls, Object target, String method, JSONArray args) throws Exception {
        List<Method> methods = new ArrayList<>(Arrays.asList(cls.getMethods()));
        methods.addAll(Arrays.asList(cls.getDeclaredMethods()));
        RuntimeException failed = null;
        for (Method m : methods) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length()) {
                Class<?>[] types = m.getParameterTypes();
                Object[] values = new Object[types.length];
                try {
                    for (int i = 0; i < types.length; i++) {
                        values[i] = convert(types[i], args.get(i));
                    }
                } catch (RuntimeException e) {
                    failed = e;
                    continue;
                }
                m.setAccessible(true);
                return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, values);
            }
        }
        if (failed != null) {
            throw failed;
        }
        throw new NoSuchMethodException(cls.getName() + "." + method + " with " + args.length() + " arguments");
    }

    /**
     * A JSON value as the parameter type: numbers, strings, booleans, enums by name, a Context as
     * the application, a Class by name, bytes from a number array or a string, a MotionEvent from
     * [action, x, y], a callback interface as a proxy printing each call, anything else by fastjson.
     */
    static Object convert(Class<?> type, Object value) {
        if (type.isInterface() && !type.getName().startsWith("java.")) {
            return callback(type);
        }
        if (value == org.json.JSONObject.NULL) {
            return null;
        }
        if (type == float.class || type == Float.class) {
            return ((Number) value).floatValue();
        } else if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        } else if (type == long.class || type == Long.class) {
            return ((Number) value).longValue();
        } else if (type == byte.class || type == Byte.class) {
            return ((Number) value).byteValue();
        } else if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return (Boolean) value;
        } else if (type == String.class) {
            return String.valueOf(value);
        } else if (type.isEnum()) {
            return Enum.valueOf(type.asSubclass(Enum.class), (String) value);
        } else if (android.content.Context.class.isAssignableFrom(type) && type.isInstance(RuntimeEnvironment.getApplication())) {
            return RuntimeEnvironment.getApplication();
        } else if (type == Class.class) {
            try {
                return Class.forName((String) value);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
        } else if (type == byte[].class && value instanceof String) {
            return ((String) value).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        } else if (type == byte[].class) {
            JSONArray array = (JSONArray) value;
            byte[] bytes = new byte[array.length()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) array.optInt(i);
            }
            return bytes;
        } else if (type == MotionEvent.class) {
            JSONArray array = (JSONArray) value;
            return MotionEvent.obtain(0, 0, array.optInt(0), (float) array.optDouble(1), (float) array.optDouble(2), 0);
        }
        return com.alibaba.fastjson.JSON.parseObject(value.toString(), type);
    }

    /** A proxy of a callback interface printing `callback <method>(<args>)` for each call. */
    static Object callback(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, a) -> {
            switch (m.getName()) {
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == a[0];
                case "toString":
                    return "callback " + type.getSimpleName();
                case "asBinder":
                    // asBinder gives null here, unlike a real IInterface object, whose asBinder
                    // returns its binder.
                    return null;
                default:
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; a != null && i < a.length; i++) {
                        sb.append(i > 0 ? ", " : "").append(show(a[i]));
                    }
                    System.out.println("callback " + m.getName() + "(" + sb + ")");
                    Class<?> r = m.getReturnType();
                    // Primitive return types get their zero value, such as 0 or false, by reading
                    // an element of a new one-element array.
                    return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
            }
        });
    }

    /** A value as the start prints it: plain values as they are, bytes as numbers, models as fastjson. */
    static String show(Object v) {
        if (v == null || v instanceof CharSequence || v instanceof Number || v instanceof Boolean || v instanceof Enum) {
            return String.valueOf(v);
        } else if (v instanceof byte[]) {
            return Arrays.toString((byte[]) v);
        } else if (v.getClass().getName().startsWith("android.")) {
            return v.toString();
        }
        return com.alibaba.fastjson.JSON.toJSONString(v);
    }

    /** Runs what is due on the main looper, giving background threads a moment to answer. */
    public void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
        runStartedServices();
        if (activity != null) {
            updateSurfaces(activity.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Android creates a SurfaceView's surface once it shows, and destroys it when it goes. */
    private void updateSurfaces(View root) {
        List<SurfaceView> shown = new ArrayList<>();
        collectShownSurfaces(root, shown);
        for (SurfaceView view : new ArrayList<>(surfaces)) {
            if (!shown.contains(view)) {
                surfaces.remove(view);
                for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
                    callback.surfaceDestroyed(view.getHolder());
                }
            }
        }
        for (SurfaceView view : shown) {
            if (!surfaces.contains(view)) {
                surfaces.add(view);
                // Only surfaceCreated is called here, unlike Android, which follows it with
                // surfaceChanged carrying the format and size, so code that waits for
                // surfaceChanged never hears it.
                for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
                    callback.surfaceCreated(view.getHolder());
                }
            }
        }
    }

    private static void collectShownSurfaces(View view, List<SurfaceView> shown) {
        if (view instanceof SurfaceView && view.isShown()) {
            shown.add((SurfaceView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShownSurfaces(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    /** The first script sent to the page since index that starts with prefix, waiting up to 10 s of real time for it. */
    public String awaitScript(int index, String prefix) throws InterruptedException {
        for (int tries = 0; tries < 100; tries++) {
            List<String> scripts = RecordingWebView.scripts;
            for (int i = index; i < scripts.size(); i++) {
                if (scripts.get(i).startsWith(prefix)) {
                    return scripts.get(i);
                }
            }
            idle();
        }
        return null;
    }

    /** Moves the clock ms ahead: delayed posts run and alarms whose time has come fire. */
    public void waitFor(long ms) throws InterruptedException {
        long step = Math.max(100, ms / 2000);
        long realBudget = 5000;
        for (long done = 0; done < ms; done += step) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, ms - done)));
            if (realBudget > 0) {
                Thread.sleep(step);
                realBudget -= step;
            }
            wallClockAhead += Math.min(step, ms - done) - (System.currentTimeMillis() - now);
            fireDueAlarms();
            writeLogcat();
            runStartedServices();
        }
        wallClockAhead = 0;
        idle();
    }

    /** The wall clock (java's, which Robolectric does not move) as far as the running wait has gone. */
    public long wallClock() {
        return System.currentTimeMillis() + wallClockAhead;
    }

    /** Android fires an alarm whose time has come (RTC types by wall clock, the others since boot). */
    private void fireDueAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            long now = alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP ? wallClock() : android.os.SystemClock.elapsedRealtime();
            if (alarm.triggerAtTime <= now) {
                report();
                out.println("alarm fired: " + describe(alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent()));
                try {
                    alarms.fireAlarm(alarm);
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (RuntimeException e) {
                    out.println("crashed: " + e);
                }
            }
        }
    }

    /** Android brings up an activity of the app that was started. */
    @SuppressWarnings("unchecked")
    private void launchStarted(Intent intent) {
        try {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // Any running activity of the started class gets the intent through newIntent,
                // whatever its launch mode or the intent's flags. This is unlike Android, where a
                // standard activity is created anew for each start.
                if (cls.isInstance(activity) && !activity.isFinishing()) {
                    // a single-task activity that is running gets the intent
                    controller.newIntent(intent);
                    return;
                }
                if (controller != null) {
                    // The previous activity is destroyed, unlike Android, where it stays stopped
                    // on the back stack and can be returned to.
                    controller.pause().stop().destroy();
                }
                controller = Robolectric.buildActivity(cls, intent).setup();
                activity = controller.get();
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            out.println("activity failed: " + e);
        }
    }

    /** Android runs a service that was started: the host creates and starts it. */
    private void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            out.println("service started: " + intent.getComponent().getClassName());
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                // Each start builds a new service instance and always passes start id 1. This is
                // unlike Android, which keeps a running service, calls onStartCommand on it again
                // and numbers each start.
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (Exception e) {
                out.println("service failed: " + e);
            }
        }
    }

    public void broadcast(String action, String component) throws Exception {
        Intent intent = new Intent(action);
        if (component != null) {
            intent.setClassName(app, component);
        }
        app.sendBroadcast(intent);
        idle();
    }

    /** The view with that id name (the app's or android's), or else with that text, in the top window. */
    public View find(String name) {
        View root = topWindow();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        View view = id != 0 ? root.findViewById(id) : null;
        return view != null ? view : findByText(root, name);
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public View topWindow() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return activity.getWindow().getDecorView();
    }

    public void click(String name) throws Exception {
        View view = find(name);
        if (view == null) {
            throw new IllegalArgumentException("no view " + name);
        }
        view.performClick();
        idle();
    }

    public void screenshot(String file) throws Exception {
        View root = topWindow();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        out.println("screenshot: " + file + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    /** Prints what the app did since the last report, one line each. */
    public void report() {
        List<String> scripts = RecordingWebView.scripts;
        while (scriptsSeen < scripts.size()) {
            out.println("js: " + scripts.get(scriptsSeen++));
        }
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (!alarmsSeen.contains(alarm)) {
                alarmsSeen.add(alarm);
                Intent target = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
                out.println("alarm set: type " + alarm.type + " in " + (alarm.triggerAtTime - (alarm.type <= 1 ? wallClock() : android.os.SystemClock.elapsedRealtime())) + " ms -> " + describe(target));
            }
        }
        alarmsSeen.retainAll(alarms.getScheduledAlarms());
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            out.println("activity started: " + describe(started));
            launchStarted(started);
        }
        File su = new File(System.getProperty("user.dir"), "target/su.log");
        if (su.exists()) {
            try {
                for (String line : java.nio.file.Files.readAllLines(su.toPath())) {
                    out.println("ran: " + line);
                }
            } catch (Exception e) {
                out.println("su log unreadable: " + e);
            }
            su.delete();
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        while (broadcastsSeen < broadcasts.size()) {
            out.println("broadcast sent: " + describe(broadcasts.get(broadcastsSeen++)));
        }
    }

    private static String describe(Intent intent) {
        if (intent == null) {
            return "listener";
        }
        StringBuilder sb = new StringBuilder();
        if (intent.getAction() != null) {
            sb.append(intent.getAction()).append(' ');
        }
        if (intent.getComponent() != null) {
            sb.append(intent.getComponent().getClassName()).append(' ');
        }
        if (intent.getData() != null) {
            sb.append(intent.getData()).append(' ');
        }
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                sb.append(key).append('=').append(intent.getExtras().get(key)).append(' ');
            }
        }
        return sb.toString().trim();
    }

    /** Keeps the app's log where the logcat stand-in in stubs/host/bin reads it. */
    public void writeLogcat() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        if (logs.size() <= logsSeen) {
            return;
        }
        File file = new File(System.getProperty("user.dir"), "target/logcat.txt");
        try (PrintStream ps = new PrintStream(new FileOutputStream(file, true))) {
            for (; logsSeen < logs.size(); logsSeen++) {
                ShadowLog.LogItem item = logs.get(logsSeen);
                ps.println(" " + "VDIWEA".charAt(Math.max(0, item.type - 2)) + "/" + item.tag + ": " + item.msg);
            }
        } catch (Exception e) {
            out.println("logcat write failed: " + e);
        }
    }
}
