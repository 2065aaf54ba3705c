/*
 * Wraps JSON encoding and decoding for SDK types. The SDKResponse overload of decodeJSON never
 * hands back null for a missing, failed or empty response when the target class can be built
 * reflectively; it substitutes a default-constructed instance instead. The typed decode*Response
 * helpers sit on top of that overload and unwrap the single result field of a response class,
 * using null, false or -1 only when the response itself is null.
 */
package com.renvivex.sdk.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespIntArrayResult;
import com.renvivex.sdk.internal.response.common.RespIntegerResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 解析工具 For Serializable, Deserializable
 *
 */
public class ParseUtil {

    public static String getClassName(final SDKParsable sender) {
        return sender.getClass().getName();
    }

    public static String encodeJSON(final Object sender) {
        return JSON.toJSONString(sender);
    }

    /**
     * A null or empty string returns null without calling the parser; any other malformed text is
     * left to the parser.
     */
    public static <T> T decodeJSON(final String response, final Class<T> paramClass) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        return JSON.parseObject(response, paramClass);
    }

    /**
     * Three fallbacks lead to createInstance: a null response, a non-SUCCESS status (which is also
     * logged), and a body that parses to null. Each gives an object with default field values
     * instead of null.
     */
    public static <T> T decodeJSON(SDKResponse resp, Class<T> paramClass) {
        if (resp == null) {
            return createInstance(paramClass);
        }
        if (resp.getStatus() != SDKResponse.Status.SUCCESS) {
            RLog.e("ParseUtil", "Response error! [ " + resp.getStatus() + " ]");
            return createInstance(paramClass);
        }
        T result = JSON.parseObject(resp.getParamsJson(), paramClass);
        if (result == null) {
            result = createInstance(paramClass);
        }
        return result;
    }

    private static <T> T createInstance(final Class<T> paramClass) {
        try {
            // getDeclaredConstructor also finds non-public constructors, and setAccessible lets
            // private no-arg constructors (such as SDKTimeTable's) be invoked. A class without a
            // no-arg constructor ends in NoSuchMethodException and a null return.
            Constructor<T> constructor = paramClass.getDeclaredConstructor();
            if (constructor == null) {
                return null;
            }
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (IllegalAccessException e) {
            RLog.e("ParseUtil", e);
            return null;
        } catch (NoSuchMethodException e) {
            RLog.e("ParseUtil", e);
            return null;
        } catch (InvocationTargetException e) {
            RLog.e("ParseUtil", e);
            return null;
        } catch (InstantiationException e) {
            RLog.e("ParseUtil", e);
            return null;
        }
    }

    public static String decodeStringResponse(final SDKResponse response) {
        if (response == null) {
            return null;
        }
        RespStringResult result = decodeJSON(response, RespStringResult.class);
        if (result == null) {
            return null;
        }
        return result.getResult();
    }

    public static boolean decodeBooleanResponse(final SDKResponse response) {
        if (response == null) {
            return false;
        }
        RespBooleanResult result = decodeJSON(response, RespBooleanResult.class);
        // A null response gives false. A failed status gives whatever result a default-constructed
        // RespBooleanResult holds, so false does not separate a negative answer from an error.
        return result != null && result.getResult();
    }

    public static int decodeIntResponse(final SDKResponse response) {
        if (response == null) {
            return -1;
        }
        RespIntegerResult result = decodeJSON(response, RespIntegerResult.class);
        // -1 marks only a null response or a failed reflective build. A failed status returns the
        // result field of a default-constructed RespIntegerResult instead.
        if (result == null) {
            return -1;
        }
        return result.result;
    }

    public static int[] decodeIntArrayResponse(final SDKResponse response) {
        if (response == null) {
            return null;
        }
        RespIntArrayResult result = decodeJSON(response, RespIntArrayResult.class);
        // A failed status returns the default object's result field rather than this null branch,
        // so callers must also handle whatever that field holds.
        if (result == null) {
            return null;
        }
        return result.result;
    }

}
