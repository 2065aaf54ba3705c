/*
 * Callback that receives data as an int type, main and sub bytes, and a payload byte array.
 */
package com.renvivex.sdk.mcu;

public interface ISDKMcuDataCallback {

    void onGetMcuData(int type, byte main, byte sub, byte[] data);
}
