/*
 * Payload pairing a picture mode with an optional source item in public fields.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetPictureMode implements SDKParsable {
    public ISDKSourceHelper.SDKSourceItem sourceItem;
    public ISDKPictureHelper.SDKPictureMode pictureMode;

    private CmdSetPictureMode() {

    }

    public CmdSetPictureMode(ISDKPictureHelper.SDKPictureMode pictureMode) {
        this();
        this.pictureMode = pictureMode;
    }

    /**
     * Chains through the mode-only constructor, then adds the source; an object built with the
     * one-argument form keeps sourceItem null.
     */
    public CmdSetPictureMode(ISDKSourceHelper.SDKSourceItem sourceItem, ISDKPictureHelper.SDKPictureMode pictureMode) {
        this(pictureMode);
        this.sourceItem = sourceItem;
    }
}
