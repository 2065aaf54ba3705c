/*
 * Response wrapping one auto channel switch item, a type nested in the source helper interface,
 * held by reference with a getter and setter.
 */
package com.renvivex.sdk.internal.response.source;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespAutoChannelSwitchResult implements SDKParsable {

    private ISDKSourceHelper.AutoChannelSwitchItem mAutoChannelSwitchItem;

    /**
     * The private no-argument constructor leaves the item null; the public one calls it first and
     * then stores the given item.
     */
    private RespAutoChannelSwitchResult() {

    }

    public RespAutoChannelSwitchResult(ISDKSourceHelper.AutoChannelSwitchItem item) {
        this();
        mAutoChannelSwitchItem = item;
    }

    public ISDKSourceHelper.AutoChannelSwitchItem getAutoChannelSwitchItem() {
        return mAutoChannelSwitchItem;
    }

    public void setAutoChannelSwitchItem(ISDKSourceHelper.AutoChannelSwitchItem autoChannelSwitchItem) {
        this.mAutoChannelSwitchItem = autoChannelSwitchItem;
    }
}
