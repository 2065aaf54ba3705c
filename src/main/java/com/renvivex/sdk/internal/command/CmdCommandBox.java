/*
 * Parsable holder that pairs a request name with its parameters, already serialized as a JSON
 * string; both fields are plain mutable values with getters and setters.
 */
package com.renvivex.sdk.internal.command;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdCommandBox implements SDKParsable {
    private String mRequestName;
    private String mParamsJson;

    /**
     * Private and empty, so outside code must go through the two-argument constructor; used alone
     * it leaves both fields null.
     */
    private CmdCommandBox() {

    }

    public CmdCommandBox(String requestName, String paramsJson) {
        this();
        this.mRequestName = requestName;
        this.mParamsJson = paramsJson;
    }

    public String getRequestName() {
        return mRequestName;
    }

    public void setRequestName(String mRequestName) {
        this.mRequestName = mRequestName;
    }

    public String getParamsJson() {
        return mParamsJson;
    }

    public void setParamsJson(String mParamsJson) {
        this.mParamsJson = mParamsJson;
    }
}
