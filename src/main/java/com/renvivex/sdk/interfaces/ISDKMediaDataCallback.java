/*
 * Listener with two methods: one receives a byte array, the other an integer code with a text
 * reason.
 */
package com.renvivex.sdk.interfaces;

public interface ISDKMediaDataCallback {

    void onGetScreenData(byte[] data);

    void onError(int code, String reason);
}
