/*
 * Unchecked exception for event bus failures, built either from a plain message or by wrapping a
 * reflective invocation failure.
 */
package com.renvivex.sdk.eventbus;

import java.lang.reflect.InvocationTargetException;

public class EventBusRuntimeException extends RuntimeException {

    public EventBusRuntimeException(String detailMessage) {
        super(detailMessage);
    }


    public EventBusRuntimeException(InvocationTargetException e) {
        super(e);
    }
}
