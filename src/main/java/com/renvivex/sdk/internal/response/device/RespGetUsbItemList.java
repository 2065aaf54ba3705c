/*
 * Reply holding a List of SDKUsbItem in a public field; it starts as null, not as an empty list.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUsbItem;

import java.util.List;

public class RespGetUsbItemList implements SDKParsable {

    public List<SDKUsbItem> list;
}
