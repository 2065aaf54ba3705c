/*
 * Holds one boolean reply value, read and written through getResult and setResult; the private
 * no-arg constructor leaves it false.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespBooleanResult implements SDKParsable {

    private boolean mResult;

    private RespBooleanResult() {
    }

    public RespBooleanResult(boolean result) {
        this();
        mResult = result;
    }

    public boolean getResult() {
        return mResult;
    }

    public void setResult(boolean result) {
        mResult = result;
    }
}
