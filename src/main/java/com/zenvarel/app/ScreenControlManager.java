/*
 * Captures the screen as an ARGB_8888 Bitmap. Shots of the on-screen display only use a hidden
 * SurfaceControl.screenshot method through reflection. Other modes read a raw pixel buffer from
 * the screencontrol_jni library through a singleton created on first use, whose constructor
 * connects to the native side. The native result is turned 180 degrees when a panel config file
 * marks the screen as reversed. getScreenInfo separately reports the size of the default display.
 */
package com.zenvarel.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceControl;
import android.view.WindowManager;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKShotType;
import com.renvivex.sdk.util.RLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class ScreenControlManager implements SDKParsable {
  /**
   * Compared with Build.VERSION.SDK_INT: from 30 up the four-argument screenshot overload is used,
   * below it the two-argument one.
   */
  private static final int SDK_VERSION_ANDROID_11 = 30;

  static {
    // Runs when the class loads, so every native_ method below needs this library present before
    // first use. Without it (off the display) the class still loads and the native calls fail.
    try {
      System.loadLibrary("screencontrol_jni");
    } catch (UnsatisfiedLinkError e) {
      Log.e("ScreenControlManager", "screencontrol_jni not loaded", e);
    }
  }

  /**
   * Capture modes passed to native_ScreenCapBuffer as capMode; OSD_ONLY never reaches the native
   * call, since it is handled in Java.
   */
  public static final int AMLOGIC_CAPTURE_VIDEO_ONLY = 0;
  public static final int AMLOGIC_CAPTURE_VIDEO_AND_OSD = 1;
  public static final int AMLOGIC_CAPTURE_OSD_ONLY = 2;


  private static final String TAG = "ScreenControlManager";

  /**
   * Private, so INSTANCE.I is the only instance and the native connection is made once, when the
   * holder is first used.
   */
  private ScreenControlManager() {
    native_ConnectScreenControl();
  }

  private native void native_ConnectScreenControl();

  private native int native_ScreenCap(int srcX, int srcY, int srcWidth, int srcHeight, int desW,
      int desH, int capMode, String path);

  private native int native_ScreenRecord(int srcX, int srcY, int srcWidth, int srcHeight, int desW,
      int desH, String path);

  private native byte[] native_ScreenCapBuffer(int srcX, int srcY, int srcWidth, int srcHeight,
      int desW, int desH, int capMode);

  private native void native_ForceStop();

  /**
   * type is an SDKShotType ordinal: VIDEO_ONLY maps to 0, OSD_ONLY to 2, and any other value,
   * unknown ordinals included, to 1. Returns null when a capture fails.
   */
  public static Bitmap captureAmlogic(int width, int height, int type) {
    int captureType = AMLOGIC_CAPTURE_VIDEO_AND_OSD;

    if (type == SDKShotType.VIDEO_ONLY.ordinal()) {
      captureType = AMLOGIC_CAPTURE_VIDEO_ONLY;
    } else if (type == SDKShotType.OSD_ONLY.ordinal()) {
      captureType = AMLOGIC_CAPTURE_OSD_ONLY;
    } else {
      captureType = AMLOGIC_CAPTURE_VIDEO_AND_OSD;
    }

    if (captureType == AMLOGIC_CAPTURE_OSD_ONLY) {
      // capture osd by system api
      if (Build.VERSION.SDK_INT >= SDK_VERSION_ANDROID_11) {
        return invokeScreenshotSDK28(width, height);
      } else {
        try {
          // Reflective call to a hidden static method; any failure, including the method being
          // absent, is logged and gives null.
          return (Bitmap) SurfaceControl.class.getDeclaredMethod("screenshot", int.class, int.class)
              .invoke(null, width, height);
        } catch (Exception e) {
          Log.e(TAG, "screenshot error!", e);
          return null;
        }
      }
    }

    Log.i(TAG, "captureAmlogic:type " + captureType);
    byte[] buffer;
    try {
      // The first touch of INSTANCE.I runs the constructor's native connect. Source and
      // destination sizes match, so no scaling is requested.
      buffer = INSTANCE.I.native_ScreenCapBuffer(0, 0, width, height, width, height, captureType);
    } catch (LinkageError e) {
      // No screencontrol_jni: no capture, as when the native side gives no buffer.
      Log.e(TAG, "captureAmlogic: native capture unavailable", e);
      buffer = null;
    }
    if (buffer == null) {
      Log.i(TAG, "captureAmlogic: " + buffer);
      return null;
    }
    // copyPixelsFromBuffer needs at least width*height*4 bytes, so 1920x1080 needs 8,294,400; a
    // shorter buffer makes it throw.
    Bitmap screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    screenshot.copyPixelsFromBuffer(ByteBuffer.wrap(buffer));

    if (isReverseScreen()){
      Bitmap rotateScreenshot = adjustRotation(screenshot, 180);
      // The source is recycled once the rotated copy exists, so only the returned bitmap stays
      // alive.
      screenshot.recycle();
      screenshot = rotateScreenshot;
    }
    return screenshot;
  }

  private static Bitmap invokeScreenshotSDK28(int width, int height) {
    Log.i(TAG, "invokeScreenshotSDK28: ");
    Rect rect = new Rect(0, 0, 0, 0);
    int rotation = 0;
    Bitmap screenshot = null;
    try {
      Class screenshotClass = Class.forName("android.view.SurfaceControl");
      Method method =
          screenshotClass.getDeclaredMethod("screenshot", Rect.class, int.class, int.class, int.class);
      screenshot = (Bitmap) method.invoke(null, rect, width, height, rotation);
    } catch (Exception e) {
      Log.e(TAG, "screenshot error!", e);
    }
    return screenshot;
  }

  private static Bitmap adjustRotation(Bitmap bm, final int orientationDegree) {

    Matrix m = new Matrix();
    // Turning about the centre keeps a 180 degree result inside the same bounds, which lets the
    // target reuse the source width and height.
    m.postRotate(orientationDegree, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);

    Bitmap reverseImage = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(reverseImage);
    canvas.drawBitmap(bm, m, null);

    return reverseImage;

  }

  /**
   * True only when some line, trimmed and compared without case, equals panel_reverse=1; a missing
   * file or a read error gives false.
   */
  private static boolean isReverseScreen() {
    boolean isReverse = false;
    BufferedReader reader = null;
    FileInputStream inputStream = null;
    File file = new File("/factorydata/tvconfig/panel/vbyone_1region.ini");
    if (!file.exists()) {
      return false;
    }

    try {
      inputStream = new FileInputStream(file);
      reader = new BufferedReader(new InputStreamReader(inputStream));

      String line;
      while ((line = reader.readLine()) != null) {
        String key = line.trim();
        // Reassigned on every line, but the loop breaks at the first match, so a true result is
        // never overwritten.
        isReverse = key.equalsIgnoreCase("panel_reverse=1");
        if (isReverse) {
          break;
        }
      }

    } catch (IOException e) {
      RLog.e(TAG, e);
    } finally {
      // Closing the reader also closes the streams it wraps.
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          RLog.e(TAG, e);
        } finally {
          if (inputStream != null) {
            try {
              inputStream.close();
            } catch (IOException e) {
              RLog.e(TAG, e);
            }
          }
        }
      }
    }
    return isReverse;
  }

  /**
   * info must hold at least two elements: info[0] receives the default display's width and info[1]
   * its height, in pixels.
   */
  public static void getScreenInfo(Context context, int[] info) {
    Point point = new Point();
    WindowManager wm = (WindowManager) context.getApplicationContext()
        .getSystemService(Context.WINDOW_SERVICE);

    Display display = wm.getDefaultDisplay();
    display.getSize(point);

    info[0] = point.x;
    info[1] = point.y;
  }

  /**
   * Holder idiom: the JVM initializes this class, and so builds I, only on first access, and class
   * initialization is thread-safe.
   */
  private static class INSTANCE {
    private static final ScreenControlManager I = new ScreenControlManager();
  }
}
