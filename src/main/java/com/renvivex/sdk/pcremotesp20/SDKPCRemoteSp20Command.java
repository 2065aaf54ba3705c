/*
 * Registers callbacks that receive raw command bytes from a system binder service looked up by
 * name. Each registration re-resolves the binder through init before calling the service, and the
 * remote stub only forwards the bytes to the caller's callback. Successful registrations are
 * remembered by tool key so that reConnect can replay all of them against a fresh binder after the
 * service restarts.
 */
package com.renvivex.sdk.pcremotesp20;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.renvivex.sdk.internal.utils.SDKServiceManager;
import com.renvivex.sdk.pcremote.IPCRemoteSp20Callback;
import com.renvivex.sdk.pcremote.IPCRemoteSp20Service;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SDKPCRemoteSp20Command {
    
    /**
     * Keyed by tool key, so registering the same key twice keeps only the latest callback. Entries
     * are added only after the remote call returns without error and are never removed here.
     */
    private Map<String, ISDKPcRemoteSp20CommandCallback> mClientList = new HashMap<String,ISDKPcRemoteSp20CommandCallback>();
    private IPCRemoteSp20Service mIPCRemoteSp20Service;
    private static SDKPCRemoteSp20Command sInstance;

    private SDKPCRemoteSp20Command() {

    }

    /**
     * 单例
     */
    public static SDKPCRemoteSp20Command getInstance() {
        if (sInstance == null)
            sInstance = new SDKPCRemoteSp20Command();
        return sInstance;
    }

    private boolean init() {
        IBinder service = SDKServiceManager.i().getService("pcremote_sp20");
        if (service != null) {
            mIPCRemoteSp20Service = IPCRemoteSp20Service.Stub.asInterface(service);
            return true;
        }
        
        return false;
    }
    
    public void reConnect(){
        Log.i("SDKPCRemoteSp20Command", "reConnect: ");
        // Each registerCallBack call puts back into this same map while its key set is being
        // iterated. HashMap.put on a key that already exists does not change the map's structure,
        // so the iteration stays valid.
        if (mClientList != null && mClientList.isEmpty() != true) {
            Iterator<String> iter = mClientList.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                this.registerCallBack(key, mClientList.get(key));
            }
        }
    }

    /**
     * 注册接收SP20命令回调
     */
    public boolean registerCallBack(String toolKey, final ISDKPcRemoteSp20CommandCallback callback) {
        Log.d("SDKPCRemoteSp20Command", "registerCallBack: " + toolKey);
        // Looked up on every call so a restarted service gets a fresh proxy. If the lookup fails,
        // the previous proxy is kept and still used below.
        boolean initRet = init();
        if (mIPCRemoteSp20Service != null) {
            try {
                mIPCRemoteSp20Service.registerCallBack(toolKey, new IPCRemoteSp20Callback.Stub() {
                    @Override
                    public void onHandleSp20Command(byte[] bytes) throws RemoteException {
                        callback.onHandleSp20Command(bytes);
                    }
                });

                if (mClientList != null)
                    mClientList.put(toolKey, callback);
            } catch (RemoteException e) {
                Log.e("SDKPCRemoteSp20Command", "registerCallBack: ", e);
            }
        }

        // True only when this call's lookup succeeded. A RemoteException still yields true because
        // the proxy is non-null, so the result means the service was found, not that registration
        // succeeded.
        return initRet && mIPCRemoteSp20Service != null;
    }
}
