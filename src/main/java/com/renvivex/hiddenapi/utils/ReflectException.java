/*
 * Unchecked exception that can wrap a cause; Insider.getStaticField catches it.
 */
package com.renvivex.hiddenapi.utils;

class ReflectException extends RuntimeException {

    public ReflectException() {
    }

    public ReflectException(Throwable cause) {
        super(cause);
    }
}
