/*
 * Wraps one int reply value in a public field; the private no-arg constructor leaves it 0.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespIntegerResult implements SDKParsable {

    public int result;

    private RespIntegerResult() {
    }

    public RespIntegerResult(int result) {
        this();
        this.result = result;
    }
}
