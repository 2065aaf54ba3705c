/*
 * Contract for a pool that hands out and takes back SDKPoolObject instances.
 */
package com.renvivex.sdk.util.pool;

public interface SDKPool<T extends SDKPoolObject> {

    T obtain();

    void recycle(T element);
}
