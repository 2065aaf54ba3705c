/*
 * Reply holding one SDKToolbarType in a public field, null until it is set.
 */
package com.renvivex.sdk.internal.response.configure;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKToolbarType;

public class RespGetToolbarType implements SDKParsable {

    public SDKToolbarType toolbarType;
}
