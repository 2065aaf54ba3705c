/*
 * Registers sensor callbacks with a system binder service looked up by name. The remote gyroscope
 * and gravity readings are repacked into one float array before they reach the caller.
 * Registrations are cached by tool key, and reConnect replays them through the same
 * registerCallBack path, which re-resolves the binder each time.
 */
package com.renvivex.sdk.sensor;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.renvivex.sdk.internal.utils.SDKServiceManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SDKSensorManager {
    private SDKSensorManager() {

    }

    private static SDKSensorManager sInstance;
    private ISensorSocketService mSensorSocketService;
    /**
     * One callback per tool key; a repeat registration replaces the earlier one. The map is filled
     * only after a successful remote call and is read by reConnect.
     */
    private Map<String, ISDKSensorCallback> mClientList = new HashMap<String, ISDKSensorCallback>();

    /**
     * 单例
     */
    public static SDKSensorManager getInstance() {
        if (sInstance == null)
            sInstance = new SDKSensorManager();
        return sInstance;
    }

    private boolean init() {
        IBinder service = SDKServiceManager.i().getService("sensor_service");
        if (service != null) {
            mSensorSocketService = ISensorSocketService.Stub.asInterface(service);
            return true;
        }

        return false;
    }

    public void reConnect() {
        Log.i("SDKSensorManager", "reConnect: ");
        // Looping over the key set while registerCallBack puts into the map is fine because every
        // put targets an existing key, which leaves the structure unchanged.
        if (mClientList != null && mClientList.isEmpty() != true) {
            Iterator<String> iter = mClientList.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                this.registerCallBack(key, mClientList.get(key));
            }
        }
    }

    /**
     * 注册
     *
     * @param toolKey
     * @param callback
     * @return 是否连接到服务
     */
    public boolean registerCallBack(String toolKey, final ISDKSensorCallback callback) {
        Log.d("SDKSensorManager", "registerCallBack: " + toolKey);
        // A failed lookup leaves any older proxy in place, and that proxy is still tried below.
        boolean initRet = init();

        if (mSensorSocketService != null) {
            try {
                mSensorSocketService.registerCallBack(toolKey, new ISensorSocketCallback.Stub() {

                    @Override
                    public void onSensorChanged(float gyroscopeX, float gyroscopeY, float gyroscopeZ,
                            float gravityX, float gravityY, float gravityZ, long timeStamp) throws RemoteException {
                        // Array layout: indexes 0–2 are gyroscope x, y, z and 3–5 are gravity x,
                        // y, z. The timestamp travels separately, and a new array is allocated for
                        // every event.
                        float[] data = new float[6];
                        data[0] = gyroscopeX;
                        data[1] = gyroscopeY;
                        data[2] = gyroscopeZ;

                        data[3] = gravityX;
                        data[4] = gravityY;
                        data[5] = gravityZ;

                        callback.onSensorChanged(data, timeStamp);
                    }
                });

                if (mClientList != null)
                    mClientList.put(toolKey, callback);
            } catch (RemoteException e) {
                Log.e("SDKSensorManager", "registerCallBack: ", e);
            }
        }

        // Reports whether the service was found on this call. A RemoteException during
        // registration still returns true when initRet is true.
        return initRet && mSensorSocketService != null;
    }

}
