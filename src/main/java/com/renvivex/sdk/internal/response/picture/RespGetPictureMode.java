/*
 * Reply holding one ISDKPictureHelper.SDKPictureMode in the public field result, null until it is
 * set.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetPictureMode implements SDKParsable {

    public ISDKPictureHelper.SDKPictureMode result;
}
