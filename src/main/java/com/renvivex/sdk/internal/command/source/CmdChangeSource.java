/*
 * Holds one source item to be switched to, passed as a parsable command payload.
 */
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdChangeSource implements SDKParsable {

    private ISDKSourceHelper.SDKSourceItem mSourceItem;

    /**
     * Both public constructors chain here, and it sets nothing itself.
     */
    private CmdChangeSource() {
        //do nothing
    }

    public CmdChangeSource(ISDKSourceHelper.SDKSourceItem item) {
        this();
        mSourceItem = item;
    }

    /**
     * Returns the item given at construction or by the setter, possibly null.
     */
    public ISDKSourceHelper.SDKSourceItem getSourceItem() {
        return mSourceItem;
    }

    public void setSourceItem(ISDKSourceHelper.SDKSourceItem item) {
        mSourceItem = item;
    }

}
