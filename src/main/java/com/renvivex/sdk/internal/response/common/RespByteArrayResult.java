/*
 * Wraps one byte array reply. The array is stored as given, not copied, and may be null.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespByteArrayResult implements SDKParsable {

    public byte[] result;

    private RespByteArrayResult() {
    }

    public RespByteArrayResult(byte[] result) {
        this();
        this.result = result;
    }
}
