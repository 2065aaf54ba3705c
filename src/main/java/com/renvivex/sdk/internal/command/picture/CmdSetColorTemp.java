/*
 * Stores one ISDKPictureHelper.SDKColorTemp reference, as passed to the constructor, in a public,
 * mutable field.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetColorTemp implements SDKParsable {

    public ISDKPictureHelper.SDKColorTemp colorTemp;

    public CmdSetColorTemp(ISDKPictureHelper.SDKColorTemp colorTemp) {
        this.colorTemp = colorTemp;
    }
}
