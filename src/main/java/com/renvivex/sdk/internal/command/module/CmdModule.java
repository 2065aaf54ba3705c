/*
 * Wraps a module request type and an optional payload in a pooled command object: obtain reuses an
 * instance from the shared static pool, or builds one when the pool yields null, then stamps the
 * type, and recycle hands the instance back to that pool.
 */
package com.renvivex.sdk.internal.command.module;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdModule extends CmdBase implements SDKPoolObject {
    private static SDKPool<CmdModule> sPool = SDKPools.pool();

    private SDKModuleType mType;

    /**
     * Private, so instances come only from obtain.
     */
    private CmdModule() {
        super(null);
    }

    public static CmdModule obtain(SDKModuleType type) {
        CmdModule cmd = sPool.obtain();
        if (cmd == null) {
            cmd = new CmdModule();
        }
        cmd.mType = type;
        return cmd;
    }

    public static CmdModule obtain(SDKModuleType type, Object data) {
        CmdModule cmd = obtain(type);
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

    public SDKModuleType getType() {
        return mType;
    }

    public void setType(SDKModuleType type) {
        mType = type;
    }
}
