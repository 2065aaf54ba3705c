/*
 * Methods that every object kept in an SDKPool must implement.
 */
package com.renvivex.sdk.util.pool;

public interface SDKPoolObject {

    void recycle();

    void clear();
}
