/*
 * Carries a source item and an integer mode for setting the HDMI EDID version, readable through
 * the public fields or the two accessor methods.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetHdmiEdidVersion implements SDKParsable {
    public ISDKSourceHelper.SDKSourceItem mSourceItem;
    public int mMode;

    private CmdSetHdmiEdidVersion() {
    }

    /**
     * The mode is stored as given; no range is checked here.
     */
    public CmdSetHdmiEdidVersion(ISDKSourceHelper.SDKSourceItem sourceItem, int mode) {
        this();
        mSourceItem = sourceItem;
        mMode = mode;
    }

    public ISDKSourceHelper.SDKSourceItem HdmiEdidSource() {
        return mSourceItem;
    }

    public int HdmiEdidMode() {
        return mMode;
    }
}
