/*
 * Keeps a cache of service binders filled by binding fixed service components directly, as an
 * alternative to android.os.ServiceManager lookups. init decides once, from the Android version,
 * the SELinux boot property, system-uid status and target SDK, whether this route applies; if it
 * does, it binds every component in the static table. A shared connection callback maps each
 * connected component back to its service name and stores or drops the binder, while getService
 * prefers the cache and falls back to ServiceManager. Failed binds and disconnects are retried
 * after three seconds on the common main handler.
 */
package com.renvivex.sdk.internal.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManagerCompat {
    /**
     * Maps each service name to the component to bind; getServiceName searches it by value, so if
     * two names shared a component, the first match in iteration order would win.
     */
    private static final Map<String, ComponentName> SERVICE_NAME_TO_COMPONENT_NAME = new ConcurrentHashMap<String, ComponentName>();

    static {
        // The only entry maps SDK_SERVICE to CLS_SDK_SERVICE inside MCUSERVICE_PACKAGE.
        SERVICE_NAME_TO_COMPONENT_NAME.put(Constants.SDK_SERVICE,
                new ComponentName(Constants.MCUSERVICE_PACKAGE, Constants.CLS_SDK_SERVICE));
    }

    /**
     * Written by the connection callbacks and read by getService; being a ConcurrentHashMap, it
     * rejects null keys and values.
     */
    private Map<String, IBinder> mBinderMap;
    private ServiceConnection mConnection;
    /**
     * False until init runs, so before that, callers of isUseCompat take the plain ServiceManager
     * route.
     */
    private boolean isSupport;
    private Context mContext;

    private ServiceManagerCompat() {
        mBinderMap = new ConcurrentHashMap<String, IBinder>();
        // One connection object serves every component, and its callbacks tell them apart by
        // ComponentName.
        mConnection = new ServiceConnection();
    }

    public static ServiceManagerCompat i() {
        return InstanceHolder.INSTANCE;
    }

    public void init(Context context) {
        isSupport = isUseServiceManagerCompat(context);
        if (isSupport) {
            Log.i("ServiceManagerCompat", "Use ServiceManagerCompat");

            // mContext is stored only on the compat route, so the bind methods depend on isSupport
            // having been true.
            mContext = context;
            for (ComponentName name : SERVICE_NAME_TO_COMPONENT_NAME.values()) {
                bindService(name);
            }
        }
    }

    public boolean isUseCompat() {
        return isSupport;
    }

    /**
     * A name that is not cached, whether never connected, disconnected or absent from the table,
     * falls back to ServiceManager.getService.
     */
    public IBinder getService(String name) {
        IBinder service = mBinderMap.get(name);
        if (service != null) {
            return service;
        } else {
            return ServiceManager.getService(name);
        }
    }

    private static boolean isUseServiceManagerCompat(Context context) {
        // All four must hold: API 26 exactly, ro.boot.selinux equal to "enforce", no system uid,
        // and target SDK at least 26. Example: the same app on API 27 never uses this route.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && "enforce".equals(SystemProperties.get("ro.boot.selinux"))
                && !CommonUtils.isSystemApplication(context, context.getPackageName())
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O;
    }

    private void bindService(ComponentName name) {
        Intent intent = new Intent();
        intent.setComponent(name);
        // A false return schedules another attempt in three seconds, repeating until a bind
        // succeeds.
        boolean ret = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        if (!ret) {
            Log.e("ServiceManagerCompat", "bindService failed, component name: " + name);
            bindServiceDelay(name);
        }
    }

    private void bindServiceDelay(final ComponentName name) {
        CommonHandler.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bindService(name);
            }
        }, 3000);
    }

    private static String getServiceName(ComponentName componentName) {
        // An unknown component returns null, and both callbacks then ignore the event.
        if (SERVICE_NAME_TO_COMPONENT_NAME.containsValue(componentName)) {
            for (Map.Entry<String, ComponentName> entry : SERVICE_NAME_TO_COMPONENT_NAME
                    .entrySet()) {
                if (componentName.equals(entry.getValue())) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Inside this file, this inner class shadows android.content.ServiceConnection, which is why
     * the interface is named in full.
     */
    private class ServiceConnection implements android.content.ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            String serviceName = getServiceName(name);
            if (serviceName != null) {
                mBinderMap.put(serviceName, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            String serviceName = getServiceName(name);
            if (serviceName != null) {
                // Dropping the stale binder makes getService fall back to ServiceManager until the
                // rebind, started three seconds later, connects again.
                mBinderMap.remove(serviceName);
                bindServiceDelay(name);
            }
        }
    }

    private static class InstanceHolder {
        private static final ServiceManagerCompat INSTANCE = new ServiceManagerCompat();
    }
}
