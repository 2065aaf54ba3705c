/*
 * Reply holding one SDKEntityResolution in the public field info, null until it is set.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKEntityResolution;

public class RespGetResolutionInfo implements SDKParsable {

    public SDKEntityResolution info;
}
