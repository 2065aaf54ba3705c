/*
 * Query payload pairing a supported-type selector with an optional source item, both held in
 * public fields.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetSupported implements SDKParsable {
    public PictureSupportedType pictureSupportedType;
    /**
     * Every public constructor overwrites the NONE default; the one-argument form passes null, so
     * sourceItem ends up null there.
     */
    public ISDKSourceHelper.SDKSourceItem sourceItem=ISDKSourceHelper.SDKSourceItem.NONE;

    private CmdGetSupported() {

    }

    public CmdGetSupported(PictureSupportedType pictureSupportedType) {
        this(pictureSupportedType, null);
    }

    public CmdGetSupported(PictureSupportedType pictureSupportedType, ISDKSourceHelper.SDKSourceItem sourceItem) {
        this();
        this.pictureSupportedType = pictureSupportedType;
        this.sourceItem = sourceItem;
    }
}
