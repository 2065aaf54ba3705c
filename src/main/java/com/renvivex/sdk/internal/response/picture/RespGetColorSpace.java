/*
 * Response that carries a color space in one of two public fields. Each public constructor fills
 * only its own field and leaves the other null, so readers must check both.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * get colorspace response, plain or 9950
 */
public class RespGetColorSpace implements SDKParsable {


    public ISDKPictureHelper.ColorSpace result;


    public ISDKPictureHelper.ColorSpace9950 result9950;

    private RespGetColorSpace() {

    }

    public RespGetColorSpace(ISDKPictureHelper.ColorSpace result) {
        this();
        this.result = result;
    }

    public RespGetColorSpace(ISDKPictureHelper.ColorSpace9950 result) {
        this();
        this.result9950 = result;
    }

}
