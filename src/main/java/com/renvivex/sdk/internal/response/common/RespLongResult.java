/*
 * Wraps one long reply value in a public field, left at 0 by the private constructor.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespLongResult implements SDKParsable {

    public long result;

    private RespLongResult() {
    }

    public RespLongResult(long result) {
        this();
        this.result = result;
    }
}
