/*
 * Listener interface with one method that receives a single boolean result.
 */
package com.renvivex.sdk.internal.callback;

public interface SDKBooleanCallback {

    void onCall(boolean result);
}
