/*
 * Holds reusable objects in a concurrent queue: recycle clears and queues an element, and obtain
 * takes one back, or returns null when none is queued.
 */
package com.renvivex.sdk.util.pool;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 同步池实现
 *
 * @hide
 */
@SuppressWarnings("rawtypes")
public class SDKSyncPool<T extends SDKPoolObject> implements SDKPool<T> {
    private final int mMaxPoolSize;
    private ConcurrentLinkedQueue<T> mPool;

    SDKSyncPool() {
        this(64);
    }

    SDKSyncPool(int maxPoolSize) {
        mMaxPoolSize = maxPoolSize;
        mPool = new ConcurrentLinkedQueue<>();
    }

    @Override
    public T obtain() {
        return mPool.poll();
    }

    @Override
    public void recycle(T element) {
        // Null elements, elements already queued and elements past the cap (64 by default) are not
        // kept.
        if (element != null && mPool.size() < mMaxPoolSize && !mPool.contains(element)) {
            element.clear();
            mPool.add(element);
        }
    }
}
