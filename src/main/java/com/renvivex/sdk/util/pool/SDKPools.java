/*
 * Factory that returns a new SDKSyncPool, typed as SDKPool, on every call.
 */
package com.renvivex.sdk.util.pool;

public class SDKPools {

    private SDKPools() {
    }

    public static <T extends SDKPoolObject> SDKPool<T> pool() {
        return new SDKSyncPool<>();
    }
}
