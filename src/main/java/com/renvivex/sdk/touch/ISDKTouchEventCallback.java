/*
 * Callback that receives one Android MotionEvent per call.
 */
package com.renvivex.sdk.touch;

import android.view.MotionEvent;

public interface ISDKTouchEventCallback {

    void onGetTouchEventData(MotionEvent event);
}
