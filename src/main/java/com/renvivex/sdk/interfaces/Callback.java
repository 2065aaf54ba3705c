/*
 * Generic single-method listener that receives one result of type T.
 */
package com.renvivex.sdk.interfaces;

public interface Callback<T> {

    void call(T result);
}
