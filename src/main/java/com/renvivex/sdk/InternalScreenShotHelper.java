/*
 * Captures the current screen into a Bitmap, choosing the capture path by board type and Android
 * version. screenShot takes the display size as the output size. screenshotInner sets the shot and
 * gallery types through InternalPictureHelper and captures through ScreenControlManager on some
 * boards, or through reflection on SurfaceControl otherwise. It then restores both types and, if
 * asked, scales the image to 1920x1080 and letterboxes it into a 4:3 frame. A reflection failure
 * gives a null Bitmap, which skips all post-processing.
 */
package com.renvivex.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.SystemProperties;
import android.util.DisplayMetrics;
import android.util.Log;

import com.zenvarel.app.ScreenControlManager;
import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.model.SDKShotType;
import com.renvivex.sdk.util.BoardTypeUtils;
import com.renvivex.sdk.util.PlatformUtils;
import com.renvivex.sdk.util.RLog;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

class InternalScreenShotHelper {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    private Bitmap.CompressFormat mCompressFormat;

    private boolean mWillGenerateDirector;

    public InternalScreenShotHelper() {
        mCompressFormat = Bitmap.CompressFormat.PNG;
        mWillGenerateDirector = true;
    }

    /**
     * Output size equals the display pixels, e.g. 3840x2160 on a 4K panel, and the shot type is
     * fixed to VIDEO_AND_OSD by the overload below.
     */
    public Bitmap screenShot(Context context, boolean forceOsdAndVideo, boolean compress) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return screenshotInner(context, displayMetrics.widthPixels, displayMetrics.heightPixels, forceOsdAndVideo, compress);
    }

    private Bitmap screenshotInner(Context context, int outWidth, int outHeight, boolean forceOsdAndVideo, boolean compress) {
        return screenshotInner(context, outWidth, outHeight, forceOsdAndVideo, compress, SDKShotType.VIDEO_AND_OSD);
    }

    //9950 uses a system property to set the shot type
    private void set9950ShotTypeProp(String type) {
        try {
            // If setting the property throws, the catch falls back to the SDK command.
            SystemProperties.set("vendor.sys.hwc.vss.source", type);
        } catch (Exception e) {
            //fall back to the SDK service when the property cannot be set
            if (!PlatformUtils.isOpenSdkSystemService()) {
                RLog.d("InternalScreenShotHelper", "set shot type by service : " + type);
                switch (type) {
                    case "0":
                        InternalPictureHelper.INSTANCE.setShotType(SDKShotType.VIDEO_AND_OSD);
                        break;
                    case "1":
                        InternalPictureHelper.INSTANCE.setShotType(SDKShotType.OSD_ONLY);
                        break;
                    case "2":
                        InternalPictureHelper.INSTANCE.setShotType(SDKShotType.VIDEO_ONLY);
                        break;
                }
            }
        }
    }

    private Bitmap screenshotInner(Context context, int outWidth, int outHeight, boolean forceOsdAndVideo, boolean compress, SDKShotType shotType) {

        // Return values are ignored, so the capture proceeds even if the SDK rejects the type.
        InternalPictureHelper.INSTANCE.setShotType(shotType);
        InternalPictureHelper.INSTANCE.setGalleryType();
        Bitmap bitmap;
        if (PlatformUtils.isMLGChip() || BoardTypeUtils.is982Machine() || BoardTypeUtils.is972Machine()) {
            // A persisted shot_type overrides the requested type, and the ordinal is the default,
            // so captureAmlogic depends on the enum's declaration order.
            int sys_shottype = SystemProperties.getInt("persist.sys.shot_type", shotType.ordinal());
            RLog.i("InternalScreenShotHelper", "screenshotInner:972 outType:" + sys_shottype);
            bitmap = ScreenControlManager.captureAmlogic(outWidth, outHeight, sys_shottype);

        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            if (BoardTypeUtils.is9950Machine()) {
                RLog.i("InternalScreenShotHelper", "setScreenShotType: ");
                // On 9950 the property is set in addition to the earlier setShotType command.
                switch (shotType) {
                    case VIDEO_ONLY:
                        set9950ShotTypeProp("2");
                        break;
                    case OSD_ONLY:
                        set9950ShotTypeProp("1");
                        break;
                    case VIDEO_AND_OSD:
                        set9950ShotTypeProp("0");
                        break;
                }
            }

            bitmap = invokeScreenshotSDK28(outWidth, outHeight);
        } else {
            bitmap = invokeScreenshot(outWidth, outHeight);
        }
        // Restoring follows every capture path, including one that returned null.
        InternalPictureHelper.INSTANCE.restoreShotType();
        InternalPictureHelper.INSTANCE.restoreGalleryType();

        // Scaling runs only when the capture is wider than requested, e.g. a 3840-pixel capture
        // for a 1920-pixel output.
        if (bitmap != null && compress && bitmap.getWidth() > outWidth) {
            bitmap = compressBitmap(bitmap);
        }
        // Letterboxing needs compress, no forced OSD and video, and every condition in
        // isNeedResize.
        if (bitmap != null && !forceOsdAndVideo && compress && isNeedResize()) {
            bitmap = resizeBitmap(bitmap);
        }

        return bitmap;
    }

    private Bitmap invokeScreenshotSDK28(int outWidth, int outHeight) {
        Log.i("InternalScreenShotHelper", "invokeScreenshotSDK28: ");
        // An empty crop and rotation 0 are passed to the hidden SurfaceControl.screenshot; any
        // exception, such as a missing method, is logged and null is returned.
        Rect sourceCrop = new Rect(0, 0, 0, 0);
        int rotation = 0;
        Bitmap bitmap = null;
        try {
            Class<?> clazz = Class.forName("android.view.SurfaceControl");
            Method method = clazz.getDeclaredMethod("screenshot", Rect.class, int.class, int.class, int.class);
            bitmap = (Bitmap)method.invoke(null, sourceCrop, outWidth, outHeight, rotation);
        } catch (Exception e) {
            Log.e("InternalScreenShotHelper", "screenshot error!", e);
        }
        return bitmap;
    }

    private Bitmap invokeScreenshot(int outWidth, int outHeight) {
        Bitmap bitmap = null;
        try {
            Class<?> clazz = Class.forName("android.view.SurfaceControl");
            // getMethod finds only a public screenshot(int, int); a failure is logged and yields
            // null.
            Method method = clazz.getMethod("screenshot", int.class, int.class);
            bitmap = (Bitmap)method.invoke(null, outWidth, outHeight);
        } catch (Exception e) {
            Log.e("InternalScreenShotHelper", "screenshot error!", e);
        }
        return bitmap;
    }


    /**
     * Scales to exactly 1920x1080 whatever the aspect ratio, e.g. 3840x2160 gives 0.5 on both
     * axes; bitmap filtering is on only at 4k2k resolution.
     */
    private Bitmap compressBitmap(Bitmap bm) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        // set target size
        int newWidth = 1920;
        int newHeight = 1080;
        // set zoom ratio
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // get matrix file
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        if (SDKPictureHelper.I.is4k2kResolution()) {
            return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        } else {
            return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        }
    }

    /**
     * Draws the input stretched into a centred 1440x1080 rectangle on a black 1920x1080 canvas:
     * left = (1920 - 1440) / 2 = 240, right = 1680, top 0, bottom 1080.
     */
    private static Bitmap resizeBitmap(Bitmap bitmap) {
        int sourceWidth = 1920;
        int sourceHeight = 1080;
        int imageWidth = 1440;
        int imageHeight = sourceHeight;
        RectF dstRect = new RectF();
        dstRect.left = (sourceWidth - imageWidth) / 2;
        dstRect.top = (sourceHeight - imageHeight) / 2;
        dstRect.right = sourceWidth - dstRect.left;
        dstRect.bottom = sourceHeight - dstRect.top;
        Bitmap tmpBitmap = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tmpBitmap);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(bitmap, null, dstRect, null);
        // Detaches the canvas so only tmpBitmap holds the pixels.
        canvas.setBitmap(null);
        return tmpBitmap;
    }

    /**
     * True only when the current source is not ANDROID, 4:3 is supported and selected for that
     * source, and the board is a HISI machine.
     */
    private static boolean isNeedResize() {
        return SDKSourceHelper.I.getCurrentSource() != ISDKSourceHelper.SDKSourceItem.ANDROID
                && SDKPictureHelper.I.isSolution4x3SupportedInCurrentSource()
                && SDKPictureHelper.I.getSolution() == ISDKPictureHelper.SDKSolution.SOLUTION_4_3
                && BoardTypeUtils.isHISIMachine();
    }


}
