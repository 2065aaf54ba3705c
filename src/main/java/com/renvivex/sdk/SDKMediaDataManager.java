/*
 * Keeps client media-data callbacks keyed by a string and forwards them to a remote
 * IMediaDataService reached through a binder. A lazily created singleton holds the service proxy
 * and a ConcurrentHashMap of callbacks. reConnect must run first, because it is the only caller of
 * init, which fetches the binder; until then registerCallback only reports an error. Each later
 * reConnect refreshes the proxy and registers every remembered callback again.
 */
package com.renvivex.sdk;

import android.os.IBinder;
import android.os.RemoteException;

import com.renvivex.sdk.interfaces.ISDKMediaDataCallback;
import com.renvivex.sdk.internal.utils.SDKServiceManager;
import com.renvivex.sdk.media.IMediaDataCallback;
import com.renvivex.sdk.media.IMediaDataService;
import com.renvivex.sdk.util.RLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SDKMediaDataManager {
    private ConcurrentHashMap<String, ISDKMediaDataCallback> mClientList = new ConcurrentHashMap<>();
    /**
     * Marked volatile so the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile SDKMediaDataManager mInstance;
    private IMediaDataService mMediaDataService;

    private SDKMediaDataManager() {
    }

    public static SDKMediaDataManager getInstance() {
        if (mInstance == null) {
            synchronized (SDKMediaDataManager.class) {
                if (mInstance == null) {
                    mInstance = new SDKMediaDataManager();
                }
            }
        }
        return mInstance;
    }

    public void reConnect() {
        RLog.i("SDKMediaDataManager", "reConnect: ");
        init();
        if (mClientList != null && !mClientList.isEmpty()) {
            for (Map.Entry<String, ISDKMediaDataCallback> entry : mClientList.entrySet()) {
                String key = entry.getKey();
                // Re-registering under the same key overwrites that map entry, and
                // ConcurrentHashMap iteration tolerates this without throwing.
                registerCallback(key, mClientList.get(key));
            }
        }
    }

    private void init() {
        IBinder binder = SDKServiceManager.i().getService("opensdk_media_data");
        // asInterface returns null for a null binder, which keeps registerCallback in its error
        // path.
        mMediaDataService = IMediaDataService.Stub.asInterface(binder);
    }

    public void registerCallback(final String key, final ISDKMediaDataCallback callback) {
        RLog.d("SDKMediaDataManager", "registerCallback: " + key);
        if (!OpenSDK.getInstance().isConnected() || mMediaDataService == null) {
            callback.onError(0, key + "OpenSDKService unable connection to get data.");
        }

        if (mMediaDataService != null) {
            try {
                mMediaDataService.registerCallback(key, new IMediaDataCallback.Stub() {
                    @Override
                    public void onGetScreenData(byte[] data) throws RemoteException {
                        callback.onGetScreenData(data);
                    }

                    @Override
                    public void onError(int code, String reason) throws RemoteException {
                        callback.onError(code, reason);
                    }
                });
                // The callback is stored only after the remote call succeeds, so a RemoteException
                // leaves it out of reConnect's replay.
                mClientList.put(key, callback);
            } catch (RemoteException e) {
                RLog.e("SDKMediaDataManager", "registerCallback: ", e);
            }
        }
    }
}
