package com.renvivex.vtv.impl;

import android.os.SystemProperties;

import com.renvivex.sdk.util.BoardTypeUtils;

/**
 * 录屏辅助类
 *
 * @hide
 */
public class ScreenRecordHelper {
    public static final ScreenRecordHelper INSTANCE = new ScreenRecordHelper();

    /**
     * Volatile so a stopRecord on another thread is seen by the next startRecord check.
     */
    private volatile boolean mIsRecording = false;

    static {
        // The native library is loaded only on HISI boards; on other boards the native methods
        // below have no library to bind to.
        if (BoardTypeUtils.isHISIMachine()) {
            System.loadLibrary("screen_record");
        }
    }

    /**
     * 开始录屏
     */
    public void startRecord() {
        // A second start without stopRecord in between throws.
        if (mIsRecording) {
            throw new RuntimeException("You have started record, must call finishRecord first.");
        }
        // Set before the native start call, and cleared again when the start reports failure.
        mIsRecording = true;
        if (isScreenLandscape()) {
            mIsRecording = recordLandscape();
        } else {
            // A portrait or upside-down screen is recorded vertically.
            mIsRecording = startRecordScreen(720, 1280, true);
        }
    }

    private boolean isScreenLandscape() {
        String screenType = SystemProperties.get("persist.sys.screenorientation", "");
        // True for any value other than portrait or upsideDown, including the empty default when
        // the property is unset.
        return !screenType.equals("portrait") && !screenType.equals("upsideDown");
    }

    /**
     * 根据不同的芯片选择不同的分辨率录制
     */
    private boolean recordLandscape() {
        // 510 and 551 boards record at 1280x720; all others at 1920x1080.
        if (BoardTypeUtils.is510Machine() || BoardTypeUtils.is551Machine()) {
            return startRecordScreen(1280, 720);
        } else {
            return startRecordScreen(1920, 1080);
        }
    }

    /**
     * 获取录屏数据
     *
     * @return screenData的有效长度。
     */
    public int getRecordData(byte[] screenData) {
        // Returns the number of valid bytes written into screenData; bytes past it are not
        // meaningful.
        return getRecordScreenData(screenData);
    }

    /**
     * 停止录屏
     */
    public void stopRecord() {
        // Cleared before the native finish, so the flag resets even if finishing fails.
        mIsRecording = false;
        finishRecordScreen();
    }

    /**
     * 开始录屏
     */
    public native static boolean startRecordScreen(int width, int height);

    /**
     * 开始录屏
     *
     * @param width      宽
     * @param height     高
     * @param isVertical 是否竖屏
     * @return 是否开启成功
     */
    public native static boolean startRecordScreen(int width, int height, boolean isVertical);

    /**
     * 获取录屏数据
     *
     * @return 返回录屏数据的有效长度
     */
    public native static int getRecordScreenData(byte[] screenData);

    /**
     * 停止录屏
     */
    public native static boolean finishRecordScreen();

}
