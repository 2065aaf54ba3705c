/*
 * Wraps one String array reply, stored by reference; the array and each of its elements may be
 * null.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespStringArrayResult implements SDKParsable {

    public String[] result;

    private RespStringArrayResult() {
    }

    public RespStringArrayResult(String[] result) {
        this();
        this.result = result;
    }
}
