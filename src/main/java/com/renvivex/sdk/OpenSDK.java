/*
 * Keeps one process-wide binder connection to the "opensdk" service found through
 * SDKServiceManager, and turns command objects into JSON requests sent with a session token.
 * connect or connectAsUser stores the application context and tries to bind. If that fails, or the
 * binder later dies, a main-looper handler retries every second and asks for the service package
 * to be started. A successful bind posts a connected message, which replays remembered event
 * callbacks when needed and drains queued connection listeners. When the service package is not
 * installed, listeners fire at once and commands return without contacting anything.
 */
package com.renvivex.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.UserHandle;
import android.util.Log;

import com.renvivex.hiddenapi.UserHandleInsider;
import com.renvivex.sdk.interfaces.OnSdkConnected;
import com.renvivex.sdk.internal.model.ISDKService;
import com.renvivex.sdk.internal.model.IWatchDogService;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKEventType;
import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.internal.model.SDKRequest;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespVoidResult;
import com.renvivex.sdk.internal.utils.SDKServiceManager;
import com.renvivex.sdk.mcu.SDKMcuDataManager;
import com.renvivex.sdk.pcremotesp20.SDKPCRemoteSp20Command;
import com.renvivex.sdk.sensor.SDKSensorManager;
import com.renvivex.sdk.touch.SDKTouch;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.RLog;
import com.renvivex.sdk.util.pool.SDKPoolObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Singleton, so every field below is shared by all callers in the process; a connect or disconnect
 * from one component affects the others.
 */
public class OpenSDK {

    private static final String TAG = "OpenSDK";
    private static final String SDK_SERVICE_PACKAGE_NAME = "com.renvivex.mcuservice";

    /**
     * Lets extension modules mirror each event-callback registration; they are notified first,
     * even when the service package is missing or the callback is null.
     */
    public interface IExtendCallbackRegister {
        void registerCallback(Class<?> eventClazz, LibMcuCallback callback);

        void unregisterCallback(Class<?> eventClazz, LibMcuCallback callback);
    }

    /**
     * The JVM creates INSTANCE on the first getInstance call, and class initialization guarantees
     * a single instance without explicit locking.
     */
    private static class Holder {
        private static final OpenSDK INSTANCE = new OpenSDK();
    }

    /**
     * Constructed only so its stack trace can be logged when a command arrives before connect; it
     * is never thrown here.
     */
    public class SDKNotConnectedException extends RuntimeException {
        SDKNotConnectedException() {
            super("Make sure OpenSDKService has been connected!!!");
        }
    }

    private static final int ACTION_RECONNECT = 1001;
    private static final int ACTION_CONNECTED = 1002;

    private ISDKService mSDKService;
    private IWatchDogService mWatchDogService;
    private Context mContext;
    /**
     * Free list of request wrappers reused by sendCommand and postCommand, guarded by the
     * synchronized popRequest and pushRequest.
     */
    private LinkedList<SDKRequest> mRequestPool = new LinkedList<>();

    /**
     * Token returned by getToken at bind time; it is passed with every message and every callback
     * registration.
     */
    private String mToken;
    /**
     * One callback per event class, kept so registrations can be replayed after a reconnect;
     * registering the same class again replaces the stored callback.
     */
    private Map<Class<?>, LibMcuCallback> mEventCallbackMaps = new HashMap<>();

    /**
     * Listeners waiting for the next successful bind; it is a concurrent queue because listeners
     * may be added from any thread while the main-thread handler polls them.
     */
    private ConcurrentLinkedQueue<OnSdkConnected> mOnSdkConnected = new ConcurrentLinkedQueue<>();

    /**
     * Bound to the main looper, so reconnect attempts, callback replay and connection listeners
     * all run on the main thread, whichever thread triggered them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTION_RECONNECT: {
                    RLog.w(TAG, "SDKService reconnecting...");
                    if (!innerConnect()) {
                        RLog.e(TAG, "SDKService connecting fail!");
                        startSDKService();
                        // After a failed bind the service is started and another attempt is
                        // scheduled 1000 ms later; this loops until a bind succeeds or disconnect
                        // clears the handler's messages.
                        mHandler.sendEmptyMessageDelayed(ACTION_RECONNECT, 1000);
                    }
                    break;
                }
                case ACTION_CONNECTED: {
                    // A bind can succeed while a retry is still queued, so pending reconnects are
                    // dropped here.
                    mHandler.removeMessages(ACTION_RECONNECT);
                    RLog.i(TAG, "SDKService connected!");
                    // Set by a binder death or by a registration made while unbound; stored
                    // callbacks are then sent again under the token from this bind.
                    if (mIsRegisterAgainNecessary) {
                        registerCallbacksAgain();
                        mIsRegisterAgainNecessary = false;
                    }
                    OnSdkConnected callback;
                    // Each listener is removed as it runs, so it fires at most once per add.
                    while ((callback = mOnSdkConnected.poll()) != null) {
                        callback.onSdkConnected();
                    }
                    break;
                }
            }
        }
    };

    private boolean mIsRegisterAgainNecessary = false;
    /**
     * User id appended to the package name in bindSDK; USER_SYSTEM means no suffix.
     */
    private int mUserId = UserHandleInsider.USER_SYSTEM;

    /**
     * Runs when the service binder dies: it drops the stale interface, so isConnected turns false
     * and commands get SERVICE_NOT_FOUND. It then starts the reconnect loop with callback replay
     * requested.
     */
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            RLog.e(TAG, "SDKService connection interrupt!");
            processWhenDisconnected();
            mIsRegisterAgainNecessary = true;
            mHandler.sendEmptyMessage(ACTION_RECONNECT);
        }
    };

    private OpenSDK() {
    }

    public static OpenSDK getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 添加扩展模块的回调反注册接口
     */
    public void addExpandCallbackRegister(IExtendCallbackRegister register) {
        mExpandCallbackRegisters.add(register);
    }

    /**
     * 移除扩展模块的回调反注册接口
     */
    public void removeExpandCallbackRegister(IExtendCallbackRegister register) {
        mExpandCallbackRegisters.remove(register);
    }

    public void connect(Context context) {
        connect(context, null);
    }

    /**
     * With the service package missing, the listener runs at once and nothing is initialized.
     * Otherwise the listener is queued before the bind attempt, so the connected message posted by
     * a successful bind runs it on the main thread.
     */
    public void connect(Context context, OnSdkConnected onSdkConnected) {
        mContext = context.getApplicationContext();
        if (isSDKServiceNotExist()) {
            if (onSdkConnected != null) {
                onSdkConnected.onSdkConnected();
            }
            return;
        }
        SDKServiceManager.i().init(mContext);
        addSDKConnectedCallback(onSdkConnected);
        // A failed first attempt is not reported to the caller; the handler keeps retrying in the
        // background.
        if (!innerConnect()) {
            mHandler.sendEmptyMessage(ACTION_RECONNECT);
        }
    }

    /**
     * 以其他用户的身份连接
     */
    public void connectAsUser(Context context, UserHandle userHandle) {
        connectAsUser(context, null, userHandle);
    }

    /**
     * 以其他用户的身份连接
     */
    public void connectAsUser(Context context, OnSdkConnected onSdkConnected, UserHandle userHandle) {
        mContext = context.getApplicationContext();
        // The user id changes the package name sent in bindSDK, and it is reset to USER_SYSTEM
        // by disconnect().
        mUserId = userHandle.getIdentifier();
        if (isSDKServiceNotExist()) {
            if (onSdkConnected != null) {
                onSdkConnected.onSdkConnected();
            }
            return;
        }
        SDKServiceManager.i().init(mContext);
        addSDKConnectedCallback(onSdkConnected);
        if (!innerConnect()) {
            mHandler.sendEmptyMessage(ACTION_RECONNECT);
        }
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // Nothing is connected before connect() gave the context.
        if (mContext == null || isSDKServiceNotExist()) {
            return;
        }
        // Drops pending reconnect and connected messages, which stops any retry loop; listeners
        // still queued stay queued until a later bind.
        mHandler.removeCallbacksAndMessages(null);
        processWhenDisconnected();
        // The user id goes back to the default, so a later plain connect() does not reuse
        // another user's suffix; a reconnect after the service died keeps it.
        mUserId = UserHandleInsider.USER_SYSTEM;
    }

    /**
     * 是否已连接
     */
    public boolean isConnected() {
        // Reflects only whether a service interface is held; binderDied and disconnect clear it.
        return mSDKService != null;
    }

    /**
     * 添加一个SDKService连接监听
     */
    public void addSDKConnectedCallback(OnSdkConnected onSdkConnected) {
        if (onSdkConnected == null) {
            return;
        }
        // There is nothing to wait for when the package is missing or a bind already succeeded.
        // Otherwise the same instance is queued only once.
        if (isSDKServiceNotExist() || isConnected()) {
            onSdkConnected.onSdkConnected();
        } else {
            if (!mOnSdkConnected.contains(onSdkConnected)) {
                mOnSdkConnected.add(onSdkConnected);
            }
        }
    }

    private void startSDKService() {
        // SDKServiceManager decides whether this process may start the service; when it refuses,
        // the reconnect loop just keeps polling.
        if (!SDKServiceManager.i().isAllowStartSDKService()) {
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(SDK_SERVICE_PACKAGE_NAME, "com.renvivex.mcuservice.McuService"));
        mContext.startService(intent);
    }

    private boolean innerConnect() {
        // The other managers are told to reconnect on every attempt, before this class looks up
        // its own binder, including attempts that then fail.
        SDKServiceManager.i().reconnect();
        SDKTouch.getInstance().reConnect();
        SDKMediaDataManager.getInstance().reConnect();
        SDKSensorManager.getInstance().reConnect();
        SDKPCRemoteSp20Command.getInstance().reConnect();
        SDKMcuDataManager.getInstance().reConnect();

        // The watchdog binder may be absent; asInterface then yields null and bindWatchDog skips
        // it.
        IBinder sdk_service = SDKServiceManager.i().getService("opensdk");
        IBinder sdk_watch_dog = SDKServiceManager.i().getService("opensdk_watchdog");
        // Success depends on the main service binder. A RemoteException from linking, getToken or
        // the watchdog counts as failure and leads to another retry.
        if (sdk_service != null) {
            try {
                bindSDK(sdk_service, mUserId);
                bindWatchDog(sdk_watch_dog);
                return true;
            } catch (RemoteException e) {
                Log.e(TAG, "REMOTE_EXCEPTION", e);
            }
        }
        return false;
    }

    /**
     * Replays every stored registration under the current token and notifies extension registers
     * again. Putting an existing key back into the HashMap is not a structural change, so
     * registerCallback can write to it during this keySet iteration.
     */
    private void registerCallbacksAgain() {
        for (Class<?> clazz : mEventCallbackMaps.keySet()) {
            registerCallback(clazz, mEventCallbackMaps.get(clazz));
        }
    }

    private void bindSDK(IBinder sdk_service, int userId) throws RemoteException {
        // The death recipient is linked before the token call, so a service that dies right after
        // binding still triggers reconnection. A binder that is already dead makes linkToDeath
        // throw, and innerConnect reports failure.
        sdk_service.linkToDeath(mDeathRecipient, 0);
        mSDKService = ISDKService.Stub.asInterface(sdk_service);
        String pkgName = mContext.getPackageName();
        // Example: package "a.b" under user 10 is sent as "a.b:10"; under USER_SYSTEM it is sent
        // as "a.b".
        if (userId != UserHandleInsider.USER_SYSTEM) {
            pkgName = pkgName + ":" + userId;
        }
        mToken = mSDKService.getToken(pkgName, null);
        Log.i(TAG, "SDK connected. Package name: " + pkgName);
        // The post-bind work is posted rather than run inline, so it always runs on the main
        // thread.
        mHandler.sendEmptyMessage(ACTION_CONNECTED);
    }

    private void bindWatchDog(IBinder sdk_watch_dog) throws RemoteException {
        mWatchDogService = IWatchDogService.Stub.asInterface(sdk_watch_dog);
        if (mWatchDogService != null) {
            // The watchdog receives a fresh Binder object and the plain package name, without the
            // user suffix used in bindSDK.
            mWatchDogService.bindWatchDog(new Binder(), mContext.getPackageName());
        }
    }

    private void processWhenDisconnected() {
        if (mSDKService != null) {
            // Unlinking before the interface is dropped stops the recipient from firing for this
            // binder after a deliberate disconnect.
            mSDKService.asBinder().unlinkToDeath(mDeathRecipient, 0);
            mSDKService = null;
        }
        if (mWatchDogService != null) {
            try {
                // The watchdog is asked to unbind, but its interface field is kept.
                mWatchDogService.unbindWatchDog(mContext.getPackageName());
            } catch (RemoteException re) {
                RLog.e(TAG, re);
            }
        }
    }

    /**
     * Synchronous call that never returns null. A missing context, a missing package, a
     * RemoteException or a null decode each yield SDK_NOT_CONNECTED; an unbound service yields
     * SERVICE_NOT_FOUND; otherwise the decoded reply is returned. Pooled commands are recycled
     * before returning, so the caller must not touch the command afterwards.
     */
    SDKResponse sendCommand(SDKParsable sdkCommand) {
        SDKResponse sdkResp = null;
        if(mContext == null) {
            Log.e(TAG, Log.getStackTraceString(new SDKNotConnectedException()));
        } else if (isSDKServiceNotExist()) {
            sdkResp = null;
        } else if (mSDKService != null) {
            try {
                SDKRequest sdkRequest = popRequest();
                sdkRequest.setRequestName(ParseUtil.getClassName(sdkCommand));
                sdkRequest.setParamsJson(ParseUtil.encodeJSON(sdkCommand));

                String requestJson = ParseUtil.encodeJSON(sdkRequest);
                // The wrapper goes back to the pool once its JSON string exists; the remote call
                // uses only the string, so another thread may reuse the wrapper meanwhile.
                pushRequest(sdkRequest);
                String respJson = mSDKService.sendMessage(mToken, requestJson);
                sdkResp = ParseUtil.decodeJSON(respJson, SDKResponse.class);
            } catch (RemoteException re) {
                Log.e(TAG, re.getMessage(), re);
            }
        } else {
            Log.e(TAG, "SDKService not found! \n[" + mContext.getPackageName() + "]");
            Log.e(TAG, "[sendCommand] " + sdkCommand.getClass().getSimpleName());
            sdkResp = new SDKResponse(SDKResponse.Status.SERVICE_NOT_FOUND);
        }

        if (sdkCommand instanceof SDKPoolObject) {
            ((SDKPoolObject) sdkCommand).recycle();
        }
        if (sdkResp == null) {
            sdkResp = new SDKResponse(SDKResponse.Status.SDK_NOT_CONNECTED);
        }
        return sdkResp;
    }


    /**
     * 异步访问
     *
     * @return true表示发送消息前没有相应的错误
     */
    boolean postCommand(SDKParsable sdkCommand, final ResponseCallback callback) {
        // Returns true when the request reached postMessage, or when the package is missing (the
        // callback then gets an empty RespVoidResult). Local errors call the callback before
        // returning. After a RemoteException the callback is never called and false is returned.
        boolean isSend = false;
        // As in sendCommand, a null context means connect was never called.
        if (mContext == null) {
            Log.e(TAG, Log.getStackTraceString(new SDKNotConnectedException()));
            if (callback != null) {
                callback.onCall(new SDKResponse(SDKResponse.Status.SDK_NOT_CONNECTED));
            }
        } else if (isSDKServiceNotExist()) {
            if (callback != null) {
                callback.onCall(new SDKResponse(new RespVoidResult()));
            }
            isSend = true;
        } else if (mSDKService != null) {
            try {
                SDKRequest sdkRequest = popRequest();
                sdkRequest.setRequestName(ParseUtil.getClassName(sdkCommand));
                sdkRequest.setParamsJson(ParseUtil.encodeJSON(sdkCommand));
                mSDKService.postMessage(mToken, ParseUtil.encodeJSON(sdkRequest), new LibMcuCallback.Stub() {
                    @Override
                    public void onCall(String resp) throws RemoteException {
                        if (callback != null) {
                            callback.onCall(ParseUtil.decodeJSON(resp, SDKResponse.class));
                        }
                    }
                });
                // The wrapper returns to the pool only after postMessage returns normally.
                pushRequest(sdkRequest);
                isSend = true;
            } catch (RemoteException re) {
                Log.e(TAG, re.getMessage(), re);
            }
        } else {
            Log.e(TAG, "SDKService not found! \n[" + mContext.getPackageName() + "]");
            Log.e(TAG, "[postCommand] " + sdkCommand.getClass().getSimpleName());
            if (callback != null) {
                callback.onCall(new SDKResponse(SDKResponse.Status.SERVICE_NOT_FOUND));
            }
        }

        if (sdkCommand instanceof SDKPoolObject) {
            ((SDKPoolObject) sdkCommand).recycle();
        }
        return isSend;
    }

    /**
     * Copy-on-write, so registers can be added or removed while a registration call is iterating
     * over them.
     */
    private List<IExtendCallbackRegister> mExpandCallbackRegisters = new CopyOnWriteArrayList<>();
    /**
     * 注册事件接受回调
     */
    void registerCallback(Class<?> clazz, LibMcuCallback callback) {
        for (IExtendCallbackRegister register : mExpandCallbackRegisters) {
            register.registerCallback(clazz, callback);
        }
        // A missing package or a null callback leaves the map untouched, so such registrations are
        // never replayed.
        if (isSDKServiceNotExist() || callback == null) {
            return;
        }
        // Stored even while unbound, so the next connected message can send it.
        mEventCallbackMaps.put(clazz, callback);
        if (mSDKService != null) {
            try {
                SDKEventType sdkEventType = new SDKEventType();
                sdkEventType.setEventType(clazz.getName());
                mSDKService.registerCallback(mToken, ParseUtil.encodeJSON(sdkEventType), callback);
            } catch (RemoteException re) {
                Log.e(TAG, re.getMessage(), re);
            }
        } else {
            // The next connected message replays the whole map, including this entry.
            mIsRegisterAgainNecessary = true;
            Log.e(TAG, "SDKService not found! \n[" + mContext.getPackageName() + "]");
            Log.e(TAG, "[register] " + clazz.getSimpleName());
        }
    }

    /**
     * 反注册事件接受回调
     */
    void unregisterCallback(Class<?> clazz, LibMcuCallback callback) {
        for (IExtendCallbackRegister register : mExpandCallbackRegisters) {
            register.unregisterCallback(clazz, callback);
        }
        if (isSDKServiceNotExist() || callback == null) {
            return;
        }
        // Removes the entry for the class whichever callback is passed; while unbound, only this
        // local entry changes.
        mEventCallbackMaps.remove(clazz);
        if (mSDKService != null) {
            try {
                SDKEventType sdkEventType = new SDKEventType();
                sdkEventType.setEventType(clazz.getName());
                mSDKService.unregisterCallback(mToken, ParseUtil.encodeJSON(sdkEventType), callback);
            } catch (RemoteException re) {
                Log.e(TAG, re.getMessage(), re);
            }
        } else {
            Log.e(TAG, "SDKService not found! \n[" + mContext.getPackageName() + "]");
            Log.e(TAG, "[unregister] " + clazz.getSimpleName());
        }
    }

    /**
     * Looks the package up on every call, including each command. GET_UNINSTALLED_PACKAGES also
     * matches a package that was removed with its data kept.
     */
    private boolean isSDKServiceNotExist() {
        boolean result;
        try {
            mContext.getPackageManager().getApplicationInfo(SDK_SERVICE_PACKAGE_NAME, PackageManager.GET_UNINSTALLED_PACKAGES);
            result = false;
        } catch (PackageManager.NameNotFoundException e) {
            result = true;
        }
        return result;
    }

    /**
     * Returns the oldest free wrapper or a new one; it is synchronized because commands may be
     * issued from several threads. Wrappers are not cleared, so callers set the name and params
     * before encoding.
     */
    private synchronized SDKRequest popRequest() {
        SDKRequest request;
        if (!mRequestPool.isEmpty()) {
            request = mRequestPool.removeFirst();
        } else {
            request = new SDKRequest();
        }
        return request;
    }

    private synchronized void pushRequest(SDKRequest request) {
        mRequestPool.addLast(request);
    }

    /**
     * Application context stored by connect; it is null before the first connect.
     */
    public Context getContext() {
        return mContext;
    }
}
