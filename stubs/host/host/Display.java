/*
 * Host stand-in for the display the vendor SDK (com.renvivex.sdk) talks to: its package
 * com.renvivex.mcuservice and its Binder services ("opensdk", "opensdk_watchdog" and the data
 * services), registered with Robolectric's ShadowServiceManager as the SDK's own Stub classes. It
 * records each request, answers SUCCESS with "{}" unless the runner gave an answer for that request
 * name, keeps the callbacks registered with it and pushes data and events to them. It also runs the
 * start's `device ...` and `sdk ...` lines (see the README).
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvivex.sdk.internal.model.ISDKService;
import com.renvivex.sdk.internal.model.IWatchDogService;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.mcu.IMcuDataCallback;
import com.renvivex.sdk.mcu.IMcuDataService;
import com.renvivex.sdk.media.IMediaDataCallback;
import com.renvivex.sdk.media.IMediaDataService;
import com.renvivex.sdk.pcremote.IPCRemoteSp20Callback;
import com.renvivex.sdk.pcremote.IPCRemoteSp20Service;
import com.renvivex.sdk.sensor.ISensorSocketCallback;
import com.renvivex.sdk.sensor.ISensorSocketService;
import com.renvivex.sdk.touch.ITouchEventCallback;
import com.renvivex.sdk.touch.ITouchSocketCallback;
import com.renvivex.sdk.touch.ITouchSocketService;

import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Display {
    public static final String PACKAGE = "com.renvivex.mcuservice";
    private static final String[] PACKAGES = {"com.renvivex.sdk.", "com.renvivex.sdk.mcu.", "com.renvivex.sdk.sensor.",
            "com.renvivex.sdk.touch.", "com.renvivex.sdk.pcremotesp20.", "com.renvivex.vtv.impl.", "com.zenvarel.app."};

    /** What the display received, one entry each: `<RequestName> <paramsJson>` for a request, else the call and its name. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private int printed;
    private final Map<String, String> answers = new HashMap<>();
    /** Event callbacks by event class name, and the data services' callbacks by service and key. */
    private final Map<String, List<LibMcuCallback>> events = new LinkedHashMap<>();
    private final Map<String, IInterface> data = new LinkedHashMap<>();

    private final Map<String, IInterface> services = new LinkedHashMap<>();

    public Display() {
        services.put("opensdk", new ISDKService.Stub() {
            @Override
            public String getToken(String packageName, String extra) {
                received.add("getToken " + packageName);
                return "token:" + packageName;
            }

            @Override
            public String sendMessage(String token, String requestJson) {
                return answer(requestJson);
            }

            @Override
            public void postMessage(String token, String requestJson, LibMcuCallback callback) throws RemoteException {
                String answer = answer(requestJson);
                if (callback != null) {
                    callback.onCall(answer);
                }
            }

            @Override
            public void registerCallback(String token, String eventTypeJson, LibMcuCallback callback) {
                String type = JSON.parseObject(eventTypeJson).getString("eventType");
                received.add("registerCallback " + type);
                events.computeIfAbsent(type, k -> new ArrayList<>()).add(callback);
            }

            @Override
            public void unregisterCallback(String token, String eventTypeJson, LibMcuCallback callback) {
                String type = JSON.parseObject(eventTypeJson).getString("eventType");
                received.add("unregisterCallback " + type);
                events.getOrDefault(type, new ArrayList<>()).remove(callback);
            }
        });
        services.put("opensdk_watchdog", new IWatchDogService.Stub() {
            @Override
            public void bindWatchDog(IBinder client, String packageName) {
                received.add("bindWatchDog " + packageName);
            }

            @Override
            public void unbindWatchDog(String packageName) {
                received.add("unbindWatchDog " + packageName);
            }
        });
        services.put("opensdk_media_data", new IMediaDataService.Stub() {
            @Override
            public void registerCallback(String key, IMediaDataCallback callback) {
                keep("opensdk_media_data", key, callback);
            }
        });
        services.put("opensdk_socketTouch", new ITouchSocketService.Stub() {
            @Override
            public void registerCallBack(String toolKey, ITouchSocketCallback callback) {
                keep("opensdk_socketTouch", toolKey, callback);
            }

            @Override
            public void registerTouchEventCallBack(String toolKey, ITouchEventCallback callback) {
                keep("opensdk_socketTouch events", toolKey, callback);
            }
        });
        services.put("sensor_service", new ISensorSocketService.Stub() {
            @Override
            public void registerCallBack(String toolKey, ISensorSocketCallback callback) {
                keep("sensor_service", toolKey, callback);
            }
        });
        services.put("pcremote_sp20", new IPCRemoteSp20Service.Stub() {
            @Override
            public void registerCallBack(String toolKey, IPCRemoteSp20Callback callback) {
                keep("pcremote_sp20", toolKey, callback);
            }
        });
        services.put("mcu_data_service", new IMcuDataService.Stub() {
            @Override
            public void registerCallBack(String key, int[] type, byte[] main, IMcuDataCallback callback) {
                keep("mcu_data_service", key, callback);
            }

            @Override
            public void unRegisterCallBack(String key) {
                received.add("unRegisterCallBack mcu_data_service " + key);
                data.remove("mcu_data_service " + key);
            }
        });
    }

    private void keep(String service, String key, IInterface callback) {
        received.add("registerCallBack " + service + " " + key);
        data.put(service + " " + key, callback);
    }

    /** Records a request and gives the runner's answer for its name, or SUCCESS with "{}". */
    private String answer(String requestJson) {
        JSONObject request = JSON.parseObject(requestJson);
        String name = request.getString("requestName");
        name = name.substring(name.lastIndexOf('.') + 1);
        received.add(name + " " + request.getString("paramsJson"));
        String given = answers.get(name);
        if (given != null && JSON.parseObject(given).containsKey("status")) {
            return given;
        }
        JSONObject reply = new JSONObject(true);
        reply.put("status", "SUCCESS");
        reply.put("responseName", name);
        reply.put("paramsJson", given != null ? given : "{}");
        return reply.toJSONString();
    }

    /** The paramsJson of the last request of that simple name received, or null. */
    public JSONObject request(String requestName) {
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (received.get(i).startsWith(requestName + " {")) {
                    return JSON.parseObject(received.get(i).substring(requestName.length() + 1));
                }
            }
        }
        return null;
    }

    /** The display's package installed and its services registered. */
    public void on() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        for (Map.Entry<String, IInterface> service : services.entrySet()) {
            register(service.getKey(), service.getValue());
            ShadowServiceManager.setServiceAvailability(service.getKey(), true);
        }
    }

    @SuppressWarnings("unchecked")
    private static void register(String name, IInterface impl) {
        for (Class<?> cls : impl.getClass().getSuperclass().getInterfaces()) {
            if (IInterface.class.isAssignableFrom(cls)) {
                ShadowServiceManager.addBinderService(name, (Class<? extends IInterface>) cls, impl);
            }
        }
    }

    /** The display's package uninstalled and its services gone. */
    public void off() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(PACKAGE);
        for (String name : services.keySet()) {
            ShadowServiceManager.setServiceAvailability(name, false);
        }
    }

    /** The answer's paramsJson for requests of that simple name, or a whole reply when it has a "status". */
    public void answer(String requestName, String json) {
        answers.put(requestName, json);
    }

    /**
     * Pushes to the registered callbacks: to an event type's callbacks (by its class name, simple
     * name or nested name such as PowerOn) the text as it is; to the data services' callbacks that
     * have a method of that name, the JSON array of its arguments. Returns how many were reached.
     */
    public int push(String name, String args) throws Exception {
        int reached = 0;
        for (Map.Entry<String, List<LibMcuCallback>> event : events.entrySet()) {
            String type = event.getKey();
            if (type.equals(name) || type.endsWith("." + name) || type.endsWith("$" + name)) {
                for (LibMcuCallback callback : new ArrayList<>(event.getValue())) {
                    callback.onCall(args);
                    reached++;
                }
            }
        }
        for (IInterface callback : new ArrayList<>(data.values())) {
            for (Method m : callback.getClass().getMethods()) {
                if (m.getName().equals(name)) {
                    Host.invoke(callback.getClass(), callback, name, new JSONArray(args));
                    reached++;
                    break;
                }
            }
        }
        return reached;
    }

    /** Runs a `device ...` or `sdk ...` script line, printing what came back. */
    public void line(String line, PrintStream out) throws Exception {
        String[] words = line.trim().split("\\s+", 4);
        try {
            if (words[0].equals("sdk")) {
                Object result = sdk(words[1], words[2], words.length > 3 ? words[3] : "[]");
                shadowOf(Looper.getMainLooper()).idle();
                out.println("returned: " + Host.show(result));
            } else if (words[1].equals("on")) {
                on();
            } else if (words[1].equals("off")) {
                off();
            } else if (words[1].equals("answer")) {
                answer(words[2], words[3]);
            } else if (words[1].equals("push")) {
                out.println("pushed to " + push(words[2], words.length > 3 ? words[3] : "[]") + " callbacks");
            } else if (words[1].equals("build")) {
                ShadowBuild.setBrand(words[2]);
                ShadowBuild.setManufacturer(words[3]);
            } else {
                out.println("unknown line: " + line);
            }
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            while (printed < received.size()) {
                out.println("display received: " + received.get(printed++));
            }
        }
    }

    /** Calls a helper's method: static, or on its `I`/`INSTANCE` field or getInstance(). */
    public static Object sdk(String helper, String method, String jsonArgs) throws Exception {
        Class<?> cls = null;
        for (String pkg : helper.contains(".") ? new String[]{""} : PACKAGES) {
            try {
                cls = Class.forName(pkg + helper);
                break;
            } catch (ClassNotFoundException e) {
                // next package
            }
        }
        if (cls == null) {
            throw new ClassNotFoundException(helper);
        }
        Object target = null;
        for (String name : new String[]{"I", "INSTANCE"}) {
            try {
                Field field = cls.getField(name);
                target = field.get(null);
            } catch (NoSuchFieldException e) {
                // not this one
            }
        }
        if (target == null) {
            try {
                target = cls.getMethod("getInstance").invoke(null);
            } catch (NoSuchMethodException e) {
                // static methods only
            }
        }
        return Host.invoke(cls, target, method, new JSONArray(jsonArgs));
    }
}
