/*
 * Reply holding one ISDKPictureHelper.SDKColorTemp in the public field result, null until it is
 * set.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetColorTemp implements SDKParsable {

    public ISDKPictureHelper.SDKColorTemp result;
}
