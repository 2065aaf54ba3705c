/*
 * Reply holding one SDKUSBSource in a public field, null until it is set.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUSBSource;

public class RespGetUsbSource implements SDKParsable {

    public SDKUSBSource source;
}
