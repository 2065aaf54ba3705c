/*
 * Request payload holding a single source item, supplied at construction and readable or
 * replaceable through the getter and setter.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetPictureConfigurable implements SDKParsable {
    private ISDKSourceHelper.SDKSourceItem mSourceItem;

    /**
     * Private, so the item always passes through the public constructor, though it may be null.
     */
    private CmdGetPictureConfigurable() {
    }

    public CmdGetPictureConfigurable(ISDKSourceHelper.SDKSourceItem item) {
        this();
        mSourceItem = item;
    }

    public ISDKSourceHelper.SDKSourceItem getSourceItem() {
        return mSourceItem;
    }

    public void setSourceItem(ISDKSourceHelper.SDKSourceItem item) {
        mSourceItem = item;
    }
}
