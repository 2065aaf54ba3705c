/*
 * Callback interface that takes one already parsed SDKResponse per call.
 */
package com.renvivex.sdk.internal.model;

public interface ResponseCallback {

    void onCall(SDKResponse response);
}
