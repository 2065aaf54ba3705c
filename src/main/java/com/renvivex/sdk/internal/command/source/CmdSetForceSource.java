/*
 * Holds the single source item that a force-source command carries as its parsable payload.
 */
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetForceSource implements SDKParsable {

    private ISDKSourceHelper.SDKSourceItem mSourceItem;

    /**
     * The public constructor chains here, and it sets nothing itself.
     */
    private CmdSetForceSource() {
        //do nothing
    }

    public CmdSetForceSource(ISDKSourceHelper.SDKSourceItem item) {
        this();
        mSourceItem = item;
    }

    /**
     * Returns the stored item unchanged, including null.
     */
    public ISDKSourceHelper.SDKSourceItem getSourceItem() {
        return mSourceItem;
    }

    public void setSourceItem(ISDKSourceHelper.SDKSourceItem item) {
        mSourceItem = item;
    }

}
