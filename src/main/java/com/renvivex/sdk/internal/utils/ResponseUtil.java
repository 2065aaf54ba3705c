/*
 * Turns SDK call results into JSON strings: each typed encode helper wraps a plain value in its
 * matching Resp*Result object and hands it to encodeResponse. encodeResponse serializes that
 * object with fastjson and builds an SDKResponse from the object's simple class name and that
 * JSON, then serializes the SDKResponse as the final string. errorCallback and errorReturn instead
 * build an SDKResponse with HANDLER_NOT_FOUND status, passing it to a callback or returning it as
 * JSON.
 */
package com.renvivex.sdk.internal.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespByteArrayResult;
import com.renvivex.sdk.internal.response.common.RespIntArrayResult;
import com.renvivex.sdk.internal.response.common.RespIntegerResult;
import com.renvivex.sdk.internal.response.common.RespLongResult;
import com.renvivex.sdk.internal.response.common.RespStringArrayResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;
import com.renvivex.sdk.internal.response.common.RespVoidResult;

public class ResponseUtil {

    private ResponseUtil() {
    }

    public static String encodeResponse(SDKParsable response) {
        // The payload is serialized twice: first the result object alone, then the SDKResponse
        // built from its class name and that JSON text. For example, encodeBooleanResponse(true)
        // tags the inner JSON with the name RespBooleanResult. A null response throws
        // NullPointerException at getClass().
        SDKResponse sdkResponse = new SDKResponse(response.getClass().getSimpleName(), JSON.toJSONString(response));
        return JSON.toJSONString(sdkResponse);
    }

    public static String encodeIntArrayResponse(int[] result) {
        return encodeResponse(new RespIntArrayResult(result));
    }

    public static String encodeByteArrayResponse(byte[] result) {
        return encodeResponse(new RespByteArrayResult(result));
    }

    public static String encodeStringArrayResponse(String[] result) {
        return encodeResponse(new RespStringArrayResult(result));
    }

    public static String encodeIntegerResponse(int result) {
        return encodeResponse(new RespIntegerResult(result));
    }

    public static String encodeLongResponse(long result) {
        return encodeResponse(new RespLongResult(result));
    }

    public static String encodeBooleanResponse(boolean result) {
        return encodeResponse(new RespBooleanResult(result));
    }

    public static String encodeStringResponse(String result) {
        return encodeResponse(new RespStringResult(result));
    }

    public static String encodeVoidResponse() {
        return encodeResponse(new RespVoidResult());
    }

    /**
     * A null callback returns silently with no log; otherwise the error is logged with a new
     * HandlerNotFoundException for its stack trace, and the callback runs on the calling thread
     * before this method returns.
     */
    public static void errorCallback(ResponseCallback callback) {
        if (callback == null) { // preventing from null pointer exception
            return;
        }
        Log.e("ResponseUtil", "on error callback", new HandlerNotFoundException());
        SDKResponse response = new SDKResponse(SDKResponse.Status.HANDLER_NOT_FOUND);
        callback.onCall(response);
    }

    /**
     * Builds the same HANDLER_NOT_FOUND response as errorCallback, but returns it as a JSON string
     * instead of passing it to a callback.
     */
    public static String errorReturn() {
        Log.e("ResponseUtil", "on error return", new HandlerNotFoundException());
        SDKResponse response = new SDKResponse(SDKResponse.Status.HANDLER_NOT_FOUND);
        return JSON.toJSONString(response);
    }

    /**
     * Created only so the error logs carry a stack trace; neither method here throws it.
     */
    public static class HandlerNotFoundException extends RuntimeException {

        public HandlerNotFoundException() {
            super("Handler not found!");
        }
    }

}
