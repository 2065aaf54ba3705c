/*
 * Exposes screen capture and screen-recording operations through one shared instance. The
 * save-shot and recording methods build CmdMedia commands and hand them to OpenSDK. The save-shot
 * methods use postCommand and pass the decoded string to the caller's Callback. The recording
 * methods use sendCommand and return the decoded boolean. screenShot and sourceShot capture inside
 * this process instead: they cache an application context in mContext on first use, pick a shot
 * type and call the private synchronized screenShot. That method either delegates to
 * ScreenControlManager on certain boards or writes system properties around a reflective
 * SurfaceControl capture chosen by SDK level.
 */
package com.renvivex.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemProperties;
import android.util.DisplayMetrics;
import android.util.Log;

import com.zenvarel.app.ScreenControlManager;
import com.renvivex.sdk.interfaces.Callback;
import com.renvivex.sdk.internal.command.media.CmdMedia;
import com.renvivex.sdk.internal.command.media.SDKMediaType;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.model.SDKScreenRecordConfig;
import com.renvivex.sdk.util.BoardTypeUtils;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.PlatformUtils;
import com.renvivex.sdk.util.RLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

public class SDKMediaHelper {
    /**
     * Single shared instance; mContext is instance state, so every caller going through this field
     * shares the context cached here.
     */
    public static final SDKMediaHelper I = new SDKMediaHelper();

    /**
     * Application context cached by the first screenShot or sourceShot call and never replaced
     * afterwards; the private capture path reads display metrics, the package name and the
     * activity service through it, so it must be set before that path runs.
     */
    private Context mContext;

    /**
     * Captures with shot type 2; a later call with a different context still uses the context
     * cached by the first call.
     */
    public Bitmap screenShot(Context context) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
        return screenShot(2);
    }

    /**
     * Asks the service to save a snapshot at the given path; a non-null callback receives the
     * string decoded from the response, and with a null callback the result is dropped.
     */
    public void saveScreenShot(String path, final Callback<String> callback) {
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SNAPSHOT_WITH_PATH, path), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                if (null != callback) {
                    callback.call(ParseUtil.decodeStringResponse(response));
                }
            }
        });
    }

    /**
     * Same as the path overload but sends SAVE_SNAPSHOT with no path argument.
     */
    public void saveScreenShot(final Callback<String> callback) {
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SNAPSHOT), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                if (null != callback) {
                    callback.call(ParseUtil.decodeStringResponse(response));
                }
            }
        });
    }

    /**
     * Uses shot type 2 when isInAndroid reports that the hard-coded settings package is neither
     * foreground nor visible, and type 0 otherwise; that check uses the passed context, not the
     * cached one.
     */
    public Bitmap sourceShot(Context context) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
        return isInAndroid(context) ? screenShot(2) : screenShot(0);
    }

    public void saveSourceShot(String path, final Callback<String> callback) {
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SOURCE_SHOT_WITH_PATH, path), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                if (null != callback) {
                    callback.call(ParseUtil.decodeStringResponse(response));
                }
            }
        });
    }

    public void saveSourceShot(final Callback<String> callback) {
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SOURCE_SHOT), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                if (null != callback) {
                    callback.call(ParseUtil.decodeStringResponse(response));
                }
            }
        });
    }

    public boolean startScreenRecord(String path) {
        // Records with both audio flags set to true.
        return startScreenRecord(path, true, true);
    }

    public boolean startScreenRecord(String path, boolean isRecordAudio, boolean isRecordMicrophone) {
        // sendCommand hands the response back directly, so the boolean from ParseUtil is known
        // when this method returns.
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdMedia.obtain(SDKMediaType.START_SCREEN_RECORD, new SDKScreenRecordConfig(path, isRecordAudio, isRecordMicrophone)));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * Sends the whole caller-built config under its own command type instead of building one from
     * three fields.
     */
    public boolean startScreenRecordWithAllParams(SDKScreenRecordConfig config) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdMedia.obtain(SDKMediaType.START_SCREEN_RECORD_WITH_ALL_PARAMS, config));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public boolean pauseScreenRecord() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdMedia.obtain(SDKMediaType.PAUSE_SCREEN_RECORD));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public boolean resumeScreenRecord() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdMedia.obtain(SDKMediaType.RESUME_SCREEN_RECORD));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public boolean stopScreenRecord() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdMedia.obtain(SDKMediaType.STOP_SCREEN_RECORD));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public boolean isScreenRecording() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdMedia.obtain(SDKMediaType.IS_SCREEN_RECORDING));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public boolean isScreenRecordPausing() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdMedia.obtain(SDKMediaType.IS_SCREEN_RECORD_PAUSING));
        return ParseUtil.decodeBooleanResponse(response);
    }


    /**
     * Synchronized so that two captures cannot interleave their writes and restores of
     * persist.sys.shot_type and persist.sys.mark_type.
     */
    private synchronized Bitmap screenShot(int shotType) {
        // MLG chip, 972 and 982 boards capture through ScreenControlManager
        if (PlatformUtils.isMLGChip() || BoardTypeUtils.is972Machine() || BoardTypeUtils.is982Machine()) {
            RLog.i("ScreenShotApi", "screenShot:for972 ");
            // getScreenInfo fills both slots, which go straight to the capture call with the shot
            // type; this branch writes no system properties.
            int[] size = new int[2];
            ScreenControlManager.getScreenInfo(mContext, size);
            return ScreenControlManager.captureAmlogic(size[0], size[1], shotType);
        }

        Bitmap bmp = null;

        // Remembers the current shot type, defaulting to 2 when the property is unset, so it can
        // be written back after the capture.
        int lastShotType = SystemProperties.getInt("persist.sys.shot_type", 2);
        Log.i("ScreenShotApi", "Before the screenshot, set persist.sys.shot_type to " + shotType + " - " + mContext.getPackageName());
        SystemProperties.set("persist.sys.shot_type", Integer.toString(shotType));
        // mark_type becomes 1 only while the hard-coded gallery package has a foreground or
        // visible process, and 0 otherwise.
        SystemProperties.set("persist.sys.mark_type", Integer.toString(isGalleryVisible(mContext) ? 1 : 0));

        try {
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            // S_V2 is API 32 and O_MR1 is API 27, so API 30 takes the SDK28 branch, API 33 the
            // SDK32 branch and API 26 the two-argument legacy call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                bmp = invokeScreenshotSDK32(metrics.widthPixels, metrics.heightPixels);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                bmp = invokeScreenshotSDK28(metrics.widthPixels, metrics.heightPixels);
            } else {
                bmp = invokeScreenshot(metrics.widthPixels, metrics.heightPixels);
            }
        } catch (Exception e) {
            // The failure is only logged, so the property restores below still run and null is
            // returned.
            Log.e("ScreenShotApi", "Screen shot fail!", e);
        }

        // Restores only when the value changed: with a last value of 2 and shotType 0, 2 is
        // written back, while shotType 2 over a last value of 2 writes nothing.
        if (shotType != lastShotType) {
            Log.i("ScreenShotApi", "After the screenshot, set persist.sys.shot_type to " + lastShotType + " - " + mContext.getPackageName());
            SystemProperties.set("persist.sys.shot_type", Integer.toString(lastShotType));
        }

        // Reads mark_type back and clears it to 0 whenever it is non-zero, so a 1 set before the
        // capture is not left behind.
        int type = SystemProperties.getInt("persist.sys.mark_type", 0);
        if (type != 0) {
            SystemProperties.set("persist.sys.mark_type", Integer.toString(0));
        }

        return bmp;
    }

    /**
     * Builds capture args for the internal display at the given size, calls captureDisplay and
     * converts the buffer with asBitmap, all by reflection; any Throwable, including a missing
     * method, is logged and gives null, and so does a null buffer.
     */
    public static Bitmap invokeScreenshotSDK32(int width, int height) {
        Log.i("ScreenShotApi", "invokeScreenshotSDK32: " + width + "x" + height);

        try {
            Class<?> surfaceControl = Class.forName("android.view.SurfaceControl");

            Method getInternalDisplayToken = surfaceControl.getDeclaredMethod("getInternalDisplayToken");
            IBinder displayToken = (IBinder) getInternalDisplayToken.invoke(null);

            Object args = newDisplayCaptureArgs(displayToken, width, height);

            Method captureDisplay = surfaceControl.getDeclaredMethod("captureDisplay", args.getClass());
            Object screenshotBuffer = captureDisplay.invoke(null, args);

            if (screenshotBuffer != null) {
                Method asBitmap = screenshotBuffer.getClass().getDeclaredMethod("asBitmap");
                return (Bitmap) asBitmap.invoke(screenshotBuffer);
            }
        } catch (Throwable e) {
            Log.e("ScreenShotApi", "invokeScreenshotSDK32 error!", e);
        }
        return null;
    }

    /**
     * Runs the builder chain (constructor with the token, then setSize, then build) by reflection;
     * failures propagate to the caller, which catches them.
     */
    private static Object newDisplayCaptureArgs(IBinder displayToken, int width, int height) throws Throwable {
        Class<?> displayCaptureArgsBuilder = Class.forName("android.view.SurfaceControl$DisplayCaptureArgs$Builder");
        Constructor<?> constructor = displayCaptureArgsBuilder.getConstructor(IBinder.class);
        Method setSize = displayCaptureArgsBuilder.getDeclaredMethod("setSize", int.class, int.class);

        Object instance = constructor.newInstance(displayToken);
        setSize.invoke(instance, width, height);

        Method buildMethod = displayCaptureArgsBuilder.getDeclaredMethod("build");

        return buildMethod.invoke(instance);
    }

    /**
     * Calls the four-argument SurfaceControl.screenshot with an all-zero Rect and rotation 0; an
     * Exception is logged and gives null.
     */
    private Bitmap invokeScreenshotSDK28(int width, int height) {
        Log.i("ScreenShotApi", "invokeScreenshotSDK28: ");
        Bitmap bmp = null;
        Rect crop = new Rect(0, 0, 0, 0);
        int rotation = 0;
        try {
            Class<?> surfaceControl = Class.forName("android.view.SurfaceControl");
            Method screenshot = surfaceControl.getDeclaredMethod("screenshot", Rect.class, int.class, int.class, int.class);
            bmp = (Bitmap) screenshot.invoke(null, crop, width, height, rotation);
        } catch (Exception e) {
            Log.e("ScreenShotApi", "screenshot error!", e);
        }
        return bmp;
    }

    /**
     * getMethod finds only public methods, unlike the getDeclaredMethod lookups in the other two
     * paths; lookup or invoke failures are logged and give null.
     */
    private Bitmap invokeScreenshot(int width, int height) {
        Bitmap bmp = null;
        try {
            Class<?> surfaceControl = Class.forName("android.view.SurfaceControl");
            Method screenshot = surfaceControl.getMethod("screenshot", int.class, int.class);
            bmp = (Bitmap) screenshot.invoke(null, width, height);
        } catch (Exception e) {
            Log.e("ScreenShotApi", "screenshot error!", e);
        }
        return bmp;
    }

    /**
     * True when the hard-coded settings package has no foreground or visible process.
     */
    private boolean isInAndroid(Context context) {
        return !isPackageVisible(context, "com.cvte.tv.setting");
    }

    private boolean isGalleryVisible(Context context) {
        return isPackageVisible(context, "com.hisilicon.higallery");
    }

    /**
     * Scans running processes for one whose process name equals pkgName exactly and whose
     * importance is foreground or visible; returns false when none matches.
     */
    private boolean isPackageVisible(Context context, String pkgName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : appList) {
            if ((info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) && pkgName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

}
