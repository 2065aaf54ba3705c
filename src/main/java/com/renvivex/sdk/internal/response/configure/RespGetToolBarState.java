/*
 * Reply holding one SDKToolBarState in a public field, null until it is assigned.
 */
package com.renvivex.sdk.internal.response.configure;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKToolBarState;

public class RespGetToolBarState implements SDKParsable {

    public SDKToolBarState toolBarState;
}
