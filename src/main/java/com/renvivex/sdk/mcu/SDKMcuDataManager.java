/*
 * Keeps named registrations with a system MCU data service found through ServiceManager, and
 * forwards each incoming onGetMcuData call to the caller's ISDKMcuDataCallback. registerCallBack
 * checks the arrays, first unregisters any earlier registration under the same key, binds through
 * init, registers a forwarding stub, and only then records a Session holding copies of the arrays.
 * reConnect replays every recorded Session through registerCallBack. The singleton instance, the
 * mClient map and the service proxy are shared by all callers.
 */
package com.renvivex.sdk.mcu;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SDKMcuDataManager {
    private Map<String, Session> mClient = new HashMap<>();
    private IMcuDataService mMcuDataService;
    private static SDKMcuDataManager sInstance;

    private SDKMcuDataManager() {
    }

    public static SDKMcuDataManager getInstance() {
        if (sInstance == null) {
            sInstance = new SDKMcuDataManager();
        }
        return sInstance;
    }

    public boolean registerCallBack(String key, int[] type, byte[] main, final ISDKMcuDataCallback callback) {
        // type and main must be non-null and of equal length. For example, type {1, 2} with main
        // {0x10, 0x20} passes, while type {1} with main {} throws before any service call.
        if (type == null || main == null || type.length != main.length) {
            throw new IllegalArgumentException("require type.length == main.length");
        }

        if (mClient.containsKey(key)) {
            // The old registration is removed on the service side before the new one is made. The
            // mClient entry is not removed here; the put below replaces it.
            unRegisterCallBack(key);
        }

        // init looks up the binder on every registration, so a service that appears later is
        // picked up. If no proxy exists, the method returns false and records no Session.
        if (init()) {
            try {

                // The anonymous stub passes type, main, sub and data to the caller's callback
                // unchanged.
                mMcuDataService.registerCallBack(key, type, main, new IMcuDataCallback.Stub() {
                    @Override
                    public void onGetMcuData(int type, byte main, byte sub, byte[] data) throws RemoteException {
                        callback.onGetMcuData(type, main, sub, data);
                    }
                });

                // The arrays are copied, so later changes the caller makes to its own arrays do
                // not change what reConnect replays.
                mClient.put(key, new Session(key,
                        Arrays.copyOf(type, type.length),
                        Arrays.copyOf(main, main.length),
                        callback));
                return true;
            } catch (RemoteException e) {
                // On RemoteException the Session is not stored and the method falls through to
                // return false.
                Log.e("SDKMcuDataManager", "", e);
            }

        }

        return false;
    }

    public void unRegisterCallBack(String key) {
        // Does nothing if no proxy has ever been bound.
        if (mMcuDataService != null) {
            try {
                mMcuDataService.unRegisterCallBack(key);
            } catch (RemoteException e) {
                Log.e("SDKMcuDataManager", "", e);
            }
        }
    }

    public void reConnect() {
        // registerCallBack calls put with a key that already exists, which replaces the value
        // without a structural change to the HashMap, so this keySet iteration is not disturbed.
        for (String key : mClient.keySet()) {
            Session session = mClient.get(key);
            registerCallBack(key, session.type, session.main, session.mSDKMcuDataCallback);
        }
    }

    private boolean init() {
        IBinder binder = ServiceManager.getService("mcu_data_service");
        // A null binder leaves any earlier proxy in place, so init can still return true with a
        // proxy obtained before.
        if (binder != null) {
            mMcuDataService = IMcuDataService.Stub.asInterface(binder);
        }
        return mMcuDataService != null;
    }

    /**
     * Holds what reConnect needs to repeat one registration: the key, the copied arrays and the
     * caller's callback.
     */
    private static class Session {
        private String key;
        private int[] type;
        private byte[] main;
        private ISDKMcuDataCallback mSDKMcuDataCallback;

        Session(String key, int[] type, byte[] main, ISDKMcuDataCallback callback) {
            this.key = key;
            this.type = type;
            this.main = main;
            mSDKMcuDataCallback = callback;
        }
    }
}
