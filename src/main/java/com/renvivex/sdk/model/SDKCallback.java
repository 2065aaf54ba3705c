/*
 * Groups callback interfaces; OnInitSystemFinished reports through a single boolean whether system
 * initialisation succeeded.
 */
package com.renvivex.sdk.model;

public interface SDKCallback {

    interface OnInitSystemFinished {
        void onInitSystemFinished(boolean isSuccess);
    }
}
