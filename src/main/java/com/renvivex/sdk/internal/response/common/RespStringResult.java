/*
 * Holds one String reply value behind getResult and setResult. The private constructor leaves it
 * null, and both the public constructor and setResult accept null.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespStringResult implements SDKParsable {

    private String mResult;

    private RespStringResult() {
    }

    public RespStringResult(String result) {
        this();
        mResult = result;
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        mResult = result;
    }
}
