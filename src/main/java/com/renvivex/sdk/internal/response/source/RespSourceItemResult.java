/*
 * Response wrapping one input source item, a type nested in the source helper interface, with a
 * getter and setter.
 */
package com.renvivex.sdk.internal.response.source;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * input source item response
 */
public class RespSourceItemResult implements SDKParsable {

    /**
     * Null until the public constructor or the setter assigns it; the value is held by reference.
     */
    private ISDKSourceHelper.SDKSourceItem sdkSourceItem;

    private RespSourceItemResult() {

    }

    public RespSourceItemResult(ISDKSourceHelper.SDKSourceItem sdkSourceItem) {
        this();
        this.sdkSourceItem = sdkSourceItem;
    }

    public void setSdkSourceItem(ISDKSourceHelper.SDKSourceItem sdkSourceItem) {
        this.sdkSourceItem = sdkSourceItem;
    }

    public ISDKSourceHelper.SDKSourceItem getSdkSourceItem() {
        return sdkSourceItem;
    }

}
