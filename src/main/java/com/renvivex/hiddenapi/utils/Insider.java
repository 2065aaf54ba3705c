/*
 * Static helpers over Reflect for reading a static field and calling instance or static methods by
 * name; only getStaticField catches ReflectException and returns the given default.
 */
package com.renvivex.hiddenapi.utils;

public final class Insider {

    public static <T> T getStaticField(Class cls, String fieldName, T defaultValue) {
        try {
            return Reflect.on(cls).field(fieldName).get();
        } catch (ReflectException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static <T> T callMethod(Object target, String methodName, Object... argv) {
        return Reflect.on(target).call(methodName, argv).get();
    }

    public static <T> T callStaticMethod(Class cls, String methodName, Object... argv) {
        return Reflect.on(cls).call(methodName, argv).get();
    }

}
