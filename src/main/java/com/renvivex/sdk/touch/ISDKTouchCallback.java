/*
 * Callback that receives one TouchData object per call.
 */
package com.renvivex.sdk.touch;

public interface ISDKTouchCallback {

    void onGetTouchData(TouchData touchData);
}
