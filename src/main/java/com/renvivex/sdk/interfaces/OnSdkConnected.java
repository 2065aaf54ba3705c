/*
 * Listener interface with a single method that takes no arguments and returns nothing.
 */
package com.renvivex.sdk.interfaces;

public interface OnSdkConnected {

    void onSdkConnected();
}
