/*
 * Carries a request as a name plus its parameters already encoded as one JSON string, with plain
 * getters and setters for each.
 */
package com.renvivex.sdk.internal.model;

public class SDKRequest implements SDKParsable {

    private String mRequestName;

    /**
     * The parameters stay as raw JSON text; nothing in this class parses or checks it.
     */
    private String mParamsJson;

    public String getRequestName() {
        return mRequestName;
    }

    public void setRequestName(String requestName) {
        this.mRequestName = requestName;
    }

    public String getParamsJson() {
        return mParamsJson;
    }

    public void setParamsJson(String paramsJson) {
        this.mParamsJson = paramsJson;
    }
}
