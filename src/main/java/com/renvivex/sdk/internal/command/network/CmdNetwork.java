/*
 * Pooled command carrying a network request type plus an optional payload. Callers get instances
 * through obtain, which prefers one from the class-wide pool and allocates only when the pool
 * returns null, and they give them back with recycle.
 */
package com.renvivex.sdk.internal.command.network;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdNetwork extends CmdBase implements SDKPoolObject {
    private static SDKPool<CmdNetwork> sPool = SDKPools.pool();

    private SDKNetworkType mType;

    private CmdNetwork() {
        super(null);
    }

    public static CmdNetwork obtain(SDKNetworkType type) {
        CmdNetwork cmd = sPool.obtain();
        if (cmd == null) {
            cmd = new CmdNetwork();
        }
        cmd.mType = type;
        return cmd;
    }

    /**
     * Sets the type first through the single-argument obtain, then attaches the payload through
     * the base class setData.
     */
    public static CmdNetwork obtain(SDKNetworkType type, Object data) {
        CmdNetwork cmd = obtain(type);
        cmd.setData(data);
        return cmd;
    }

    @Override
    public void recycle() {
        sPool.recycle(this);
    }

    @Override
    public void clear() {
        super.clear();
        mType = null;
    }

    public SDKNetworkType getType() {
        return mType;
    }

    public void setType(SDKNetworkType type) {
        mType = type;
    }
}
