/*
 * Bridges a touch binder service to SDK callbacks through two registration paths that share one
 * service proxy. The coordinate path receives points encoded as a string, parses them into Points,
 * and wraps them with the count and action type in a TouchData. The event path forwards
 * MotionEvent objects unchanged. Each path keeps its own map of tool key to callback, and
 * reConnect replays both maps in turn after the service comes back.
 */
package com.renvivex.sdk.touch;

import android.graphics.Point;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;

import com.renvivex.sdk.internal.utils.SDKServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SDKTouch {
    private SDKTouch() {

    }

    private static SDKTouch sInstance;
    private ITouchSocketService mTouchSocketService;
    /**
     * Holds coordinate-data callbacks, one per tool key, and is replayed first by reConnect.
     */
    private Map<String, ISDKTouchCallback> mClientList = new HashMap<String, ISDKTouchCallback>();

    /**
     * Holds MotionEvent callbacks, separate from mClientList, so one tool key can hold one
     * callback of each kind.
     */
    private Map<String, ISDKTouchEventCallback> mTouchEventCallbacks = new HashMap<String, ISDKTouchEventCallback>();


    /**
     * 单例
     */
    public static SDKTouch getInstance() {
        if (sInstance == null)
            sInstance = new SDKTouch();
        return sInstance;
    }

    private boolean init() {
        IBinder service = SDKServiceManager.i().getService("opensdk_socketTouch");
        if (service != null) {
            mTouchSocketService = ITouchSocketService.Stub.asInterface(service);
            return true;
        }

        return false;
    }

    public void reConnect() {
        Log.i("SDKTouch", "reConnect: ");
        // Both replays re-put existing keys into the map being iterated, which does not change its
        // structure. Each call also re-runs init, so the binder is looked up once per stored
        // callback.
        if (mClientList != null && mClientList.isEmpty() != true) {
            Iterator<String> iter = mClientList.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                this.registerCallBack(key, mClientList.get(key));
            }
        }
        if (mTouchEventCallbacks != null && mTouchEventCallbacks.isEmpty() != true) {
            Iterator<String> iterator = mTouchEventCallbacks.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                this.registerTouchEventCallBack(key, mTouchEventCallbacks.get(key));
            }
        }
    }

    /**
     * 注册接收触摸数据回调
     *
     * @param toolKey
     * @param callback
     * @return 是否连接到服务
     */
    public boolean registerCallBack(String toolKey, final ISDKTouchCallback callback) {
        Log.d("SDKTouch", "registerCallBack: " + toolKey);
        // Refreshes the shared proxy, which also affects later event registrations.
        boolean initRet = init();

        if (mTouchSocketService != null) {
            try {
                mTouchSocketService.registerCallBack(toolKey, new ITouchSocketCallback.Stub() {

                    @Override
                    public void onGetTouchData(String touchCoordinateX, int touchPointCount, int touchActionType)
                            throws RemoteException {
                        // Runs on a binder thread for each report. A malformed coordinate string
                        // makes getPointList throw here, before the caller's callback runs.
                        TouchData touchData = new TouchData();
                        touchData.setTouchPointCount(touchPointCount);
                        touchData.setTouchActionType(touchActionType);
                        touchData.setTouchCoordinateX(getPointList(touchCoordinateX));


                        callback.onGetTouchData(touchData);
                    }

                });

                if (mClientList != null)
                    mClientList.put(toolKey, callback);
            } catch (RemoteException e) {
                Log.e("SDKTouch", "registerCallBack: ", e);
            }
        }

        return initRet && mTouchSocketService != null;
    }

    /**
     * 注册接收触摸事件回调
     *
     * @param toolKey
     * @param callback
     * @return 是否连接到服务
     */
    public boolean registerTouchEventCallBack(String toolKey, final ISDKTouchEventCallback callback) {
        Log.d("SDKTouch", "registerTouchEventCallBack: " + toolKey);
        // Uses the same mTouchSocketService field as registerCallBack, so a successful lookup here
        // also replaces the proxy used for coordinate callbacks.
        boolean initRet = init();
        if (mTouchSocketService != null) {
            try {
                mTouchSocketService.registerTouchEventCallBack(toolKey, new ITouchEventCallback.Stub() {
                    @Override
                    public void onGetTouchEventData(MotionEvent event) throws RemoteException {
                        callback.onGetTouchEventData(event);
                    }
                });

                if (mTouchEventCallbacks != null)
                    mTouchEventCallbacks.put(toolKey, callback);
            } catch (RemoteException e) {
                Log.e("SDKTouch", "registerCallBack: ", e);
            }
        }

        // Means the service was found on this call, not that the remote registration succeeded.
        return initRet && mTouchSocketService != null;
    }


    //"20-40,54-198,..."
    private List<Point> getPointList(String touchStr) {
        // Example: "20-40,54-198" gives [Point(20,40), Point(54,198)]. An empty string splits to
        // one empty token, so parseInt throws NumberFormatException. A token without "-" throws
        // ArrayIndexOutOfBoundsException. A negative value such as "-5-3" splits into an empty
        // first part and also throws.
        String[] pointStringList = touchStr.split(",");
        List<Point> pointList = new ArrayList<Point>();

        for (String pointStr : pointStringList) {
            String[] p = pointStr.split("-");
            int x = Integer.parseInt(p[0]);
            int y = Integer.parseInt(p[1]);

            pointList.add(new Point(x, y));
        }

        return pointList;
    }
}
