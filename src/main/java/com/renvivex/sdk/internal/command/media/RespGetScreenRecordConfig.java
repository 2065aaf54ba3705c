/*
 * Wraps a screen record configuration object, readable through getConfig and replaceable through
 * setConfig.
 */
package com.renvivex.sdk.internal.command.media;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKScreenRecordConfig;

public class RespGetScreenRecordConfig implements SDKParsable {
    private SDKScreenRecordConfig mScreenRecordConfig;

    /**
     * Private, so the config must be passed at construction, though setConfig can still swap it
     * later.
     */
    private RespGetScreenRecordConfig() {
    }

    public RespGetScreenRecordConfig(SDKScreenRecordConfig screenRecordConfig) {
        this();
        mScreenRecordConfig = screenRecordConfig;
    }

    public SDKScreenRecordConfig getConfig() {
        return mScreenRecordConfig;
    }

    public void setConfig(SDKScreenRecordConfig screenRecordConfig) {
        this.mScreenRecordConfig = screenRecordConfig;
    }
}
