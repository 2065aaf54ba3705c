/*
 * Singleton that hands out service binders by name, choosing in init between two routes: a remote
 * ISDKServiceManager reached by binding ACTION_SERVICE_MANAGER in MCUSERVICE_PACKAGE, or local
 * lookups through ServiceManagerCompat or ServiceManager. init must run before getService or
 * reconnect, because it stores the Context, picks the route and starts binding. Until a binder
 * arrives, the remote route answers null. A failed bind or a lost connection triggers another bind
 * after three seconds on a main-thread Handler, and reconnect can later move a locally routed
 * instance onto the remote route.
 */
package com.renvivex.sdk.internal.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.renvivex.hiddenapi.utils.Insider;
import com.renvivex.sdk.internal.model.ISDKServiceManager;
import com.renvivex.sdk.util.BoardTypeUtils;
import com.renvivex.sdk.util.PlatformUtils;

public class SDKServiceManager {
    /**
     * Set in init, and set to true by reconnect; only another init call can set it back to false.
     */
    private boolean mIsUseSDKServiceManager;
    /**
     * Computed once in init: true below Android P, or when the app runs under a system uid.
     */
    private boolean mIsAllowStartSDKService;
    private Context mContext;
    private ISDKServiceManager mSDKServiceManager;
    private ServiceConnection mConnection;
    /**
     * Delayed rebinds are posted here, so they run on the main thread whatever thread triggered
     * them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private SDKServiceManager() {
    }

    /**
     * Holder idiom: INSTANCE is created when first requested, and class initialization ensures
     * concurrent first calls still see a single instance.
     */
    public static SDKServiceManager i() {
        return InstanceHolder.INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
        // mContext has to be assigned before these two checks, since both call
        // mContext.getPackageName().
        mIsAllowStartSDKService = isAllowStartSDKServiceInner();
        mIsUseSDKServiceManager = isUseSDKServiceManagerInner();
        if (mIsUseSDKServiceManager) {
            initServiceConnect();
        }
        // ServiceManagerCompat is initialized on both routes, but getService only consults it on
        // the local route.
        ServiceManagerCompat.i().init(context);
    }

    private void initServiceConnect() {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Replaces any binder that tryPeekServiceManager may have stored earlier.
                mSDKServiceManager = ISDKServiceManager.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing the field makes getService return null until a new connection or peek
                // supplies a binder; a fresh bind is attempted three seconds later.
                mSDKServiceManager = null;
                bindServiceManagerDelay();
            }
        };
        bindServiceManager();
    }

    public void reconnect() {
        // Does nothing if the remote route is already active or the platform reports the SDK as a
        // system service; otherwise it switches to the remote route and starts binding, which
        // needs mContext from init.
        if (mIsUseSDKServiceManager || PlatformUtils.isOpenSdkSystemService()) {
            return;
        }

        Log.d("SDKServiceManager", "reconnect to bind opensdk service");
        mIsUseSDKServiceManager = true;
        initServiceConnect();
    }

    public IBinder getService(String name) {
        if (mIsUseSDKServiceManager) {
            try {
                // Before the first connection or after a disconnect the field is null, so callers
                // get null rather than an exception; a RemoteException is also turned into null.
                return mSDKServiceManager != null
                        ? mSDKServiceManager.getService(name)
                        : null;
            } catch (RemoteException e) {
                Log.e("SDKServiceManager", "REMOTE_EXCEPTION", e);
                return null;
            }
        } else {
            // The compat cache is used only when ServiceManagerCompat.init decided the compat
            // route applies; otherwise the name goes straight to android.os.ServiceManager.
            return ServiceManagerCompat.i().isUseCompat()
                    ? ServiceManagerCompat.i().getService(name)
                    : ServiceManager.getService(name);
        }
    }

    public boolean isAllowStartSDKService() {
        return mIsAllowStartSDKService;
    }

    private boolean isAllowStartSDKServiceInner() {
        // Example: on API 26 this is true for any app; on API 28 or later only an app with a uid
        // below FIRST_APPLICATION_UID passes.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                || CommonUtils.isSystemApplication(mContext, mContext.getPackageName());
    }

    private boolean isUseSDKServiceManagerInner() {

        // When BoardTypeUtils.is9950Machine() holds, the remote route is forced either off Android
        // 11 for a non-system app, or on Android 11 when isOpenSdkSystemService(false) is false;
        // every other case uses the general rule below.
        if ((BoardTypeUtils.is9950Machine() && !isAndroid11() &&
                !CommonUtils.isSystemApplication(mContext, mContext.getPackageName()))
                || (BoardTypeUtils.is9950Machine() && isAndroid11() &&
                !PlatformUtils.isOpenSdkSystemService(false))) {
            return true;
        } else {
            // General rule: use the remote route exactly when isOpenSdkSystemService() reports
            // false.
            return !PlatformUtils.isOpenSdkSystemService();
        }
    }

    private boolean isAndroid11() {
        // Exact match on API 30, so later versions do not count as Android 11.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.R;
    }

    private void bindServiceManager() {
        Intent intent = new Intent(Constants.ACTION_SERVICE_MANAGER)
                .setPackage(Constants.MCUSERVICE_PACKAGE);
        // A false return means no binding was made, so another attempt is scheduled in three
        // seconds; this repeats until a bind succeeds.
        boolean ret = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        if (!ret) {
            Log.e("SDKServiceManager", "SDKServiceManager connecting fail!");
            bindServiceManagerDelay();
        } else {
            // also try to get an already running binder directly through peekService
            tryPeekServiceManager(intent);
        }
    }

    private void bindServiceManagerDelay() {
        // Each failed bind or disconnect posts its own attempt; the 3000 ms delay is fixed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bindServiceManager();
            }
        }, 3000);
    }

    private void tryPeekServiceManager(Intent service) {
        try {
            String resolvedType = service.resolveTypeIfNeeded(mContext.getContentResolver());
            // Reflection through Insider calls ActivityManager's peekService with the intent, its
            // resolved type and the op package name, which returns a binder only for a service
            // that is already running.
            String callingPackage = Insider.callMethod(mContext, "getOpPackageName");
            Object activityManager = Insider.callStaticMethod(ActivityManager.class, "getService");
            IBinder binder = Insider.callMethod(activityManager, "peekService",
                    service, resolvedType, callingPackage);
            // A null peek leaves the field untouched, so the binder then comes from
            // onServiceConnected.
            if (binder != null) {
                Log.i("SDKServiceManager", "peekService: " + binder);
                mSDKServiceManager = ISDKServiceManager.Stub.asInterface(binder);
            }
        } catch (Exception e) {
            // Any reflection failure is only logged, and the normal connection callback remains
            // the other source of the binder.
            Log.e("SDKServiceManager", e.getMessage());
        }
    }

    private static class InstanceHolder {
        private static final SDKServiceManager INSTANCE = new SDKServiceManager();
    }
}
