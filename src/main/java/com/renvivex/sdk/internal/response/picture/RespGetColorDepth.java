/*
 * Response carrying one color depth value, a type nested in the picture helper interface, in a
 * public field that the constructor fills.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * get color depth response
 */
public class RespGetColorDepth implements SDKParsable {


    public ISDKPictureHelper.ColorDepth result;

    private RespGetColorDepth() {

    }

    public RespGetColorDepth(ISDKPictureHelper.ColorDepth result) {
        this();
        this.result = result;
    }

}
