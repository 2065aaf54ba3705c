/*
 * Wraps the reply to a request as a status, a response name and a JSON payload string. Every
 * public constructor funnels into the three-argument one, which first runs the private
 * constructor. A missing status defaults to SUCCESS, and a missing name or payload becomes an
 * empty string.
 */
package com.renvivex.sdk.internal.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

public class SDKResponse implements SDKParsable {

    private Status mStatus = Status.SUCCESS;


    private String mResponseName;


    private String mParamsJson;

    private SDKResponse () {

    }

    public SDKResponse(Status status, String responseName, String paramsJson) {
        this();
        this.mStatus = status;
        this.mResponseName = responseName;
        this.mParamsJson = paramsJson;
    }

    public SDKResponse(String responseName, String paramsJson) {
        this(Status.SUCCESS, responseName, paramsJson);
    }

    /**
     * Used for failure replies such as SDK_NOT_CONNECTED, so the name and payload are empty
     * strings rather than null.
     */
    public SDKResponse(Status status) {
        this(status, "", "");
    }

    /**
     * For example, passing a RespIsScreenOn yields the name "RespIsScreenOn", its fastjson text as
     * payload and SUCCESS status.
     */
    public SDKResponse(SDKParsable response) {
        this(response.getClass().getSimpleName(), JSON.toJSONString(response));
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        this.mStatus = status;
    }

    public String getParamsJson() {
        return mParamsJson;
    }

    public void setParamsJson(String paramsJson) {
        this.mParamsJson = paramsJson;
    }

    public String getResponseName() {
        return mResponseName;
    }

    public void setResponseName(String responseName) {
        this.mResponseName = responseName;
    }

    @Override
    public String toString() {
        // A null or empty payload prints as "{}" so the log line always shows a JSON body.
        return "name = " + mResponseName + " json = " + (TextUtils.isEmpty(mParamsJson) ? "{}" : mParamsJson);
    }

    public enum Status {
        SUCCESS,
        HANDLER_NOT_FOUND,
        SERVICE_NOT_FOUND,
        SDK_NOT_CONNECTED,
    }
}
