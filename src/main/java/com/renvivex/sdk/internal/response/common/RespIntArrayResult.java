/*
 * Wraps one int array reply, kept by reference as passed, so later changes to that array show
 * through.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespIntArrayResult implements SDKParsable {

    public int[] result;

    private RespIntArrayResult() {
    }

    public RespIntArrayResult(int[] result) {
        this();
        this.result = result;
    }
}
