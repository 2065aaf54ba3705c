/*
 * Wraps a class and an optional instance so lookups can be chained: each field value or call
 * result is wrapped again with on(Object), and get hands back the raw value. Both lookups start at
 * the wrapped type and climb its superclasses, taking the first match, so a subclass member hides
 * a same-named one higher up.
 */
package com.renvivex.hiddenapi.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflective access to hidden fields and methods, declared or inherited, whatever their
 * visibility. Every failure is thrown as a ReflectException.
 */
public class Reflect {

    private final Class<?> mType;
    /**
     * Null for a class wrapped by on(Class), so fields and methods are read statically.
     */
    private final Object mObject;

    private Reflect(Class<?> type, Object object) {
        mType = type;
        mObject = object;
    }

    public static Reflect on(Class<?> cls) {
        return new Reflect(cls, null);
    }

    public static Reflect on(Object object) {
        // A null object is wrapped as Object.class with a null instance, so a further lookup on a
        // null result searches only Object.
        return new Reflect(object == null ? Object.class : object.getClass(), object);
    }

    public Reflect field(String name) {
        for (Class<?> type = mType; type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // The value is wrapped by its runtime class, not the field's declared type, so
                // chained lookups see the concrete class's members.
                return on(field.get(mObject));
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                throw new ReflectException(e);
            }
        }
        throw new ReflectException(new NoSuchFieldException(name));
    }

    public Reflect call(String name, Object... args) {
        for (Class<?> type = mType; type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                // The first declared method that fits is invoked; when two overloads both accept
                // the arguments, the pick follows getDeclaredMethods order, which is unspecified.
                if (method.getName().equals(name) && isMatch(method.getParameterTypes(), args)) {
                    try {
                        method.setAccessible(true);
                        return on(method.invoke(mObject, args));
                    } catch (InvocationTargetException e) {
                        // Rethrows the invoked method's own exception as the cause, not the
                        // reflection wrapper.
                        throw new ReflectException(e.getCause());
                    } catch (Exception e) {
                        throw new ReflectException(e);
                    }
                }
            }
        }
        throw new ReflectException(new NoSuchMethodException(name));
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) mObject;
    }

    /**
     * A null argument matches any parameter that is not primitive.
     */
    private static boolean isMatch(Class<?>[] paramTypes, Object[] args) {
        if (paramTypes.length != args.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            // Example: for parameters (int, String), the args (5, null) match because wrap turns
            // int into Integer, while (null, "a") fails on the primitive int. Nothing is widened,
            // so an Integer never fits a long parameter.
            if (args[i] == null ? paramTypes[i].isPrimitive() : !wrap(paramTypes[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return Void.class;
    }
}
