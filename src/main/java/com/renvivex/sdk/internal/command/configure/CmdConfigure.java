/*
 * Pooled configure command that carries a configure type plus an optional data payload held by the
 * base command. Instances come from obtain, which reuses a pooled object when the pool has one and
 * builds a new one otherwise, and go back through recycle; clear resets the type so nothing leaks
 * into the next use.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdConfigure extends CmdBase implements SDKPoolObject {
    /**
     * Single pool shared by every CmdConfigure instance.
     */
    private static SDKPool<CmdConfigure> sPool = SDKPools.pool();

    private SDKConfigureType mType;

    private CmdConfigure() {
        super(null);
    }

    public static CmdConfigure obtain(SDKConfigureType type) {
        CmdConfigure cmd = sPool.obtain();
        if (cmd == null) {
            cmd = new CmdConfigure();
        }
        cmd.mType = type;
        return cmd;
    }

    /**
     * Delegates to the one-argument obtain, then attaches the payload through the base class
     * setter.
     */
    public static CmdConfigure obtain(SDKConfigureType type, Object data) {
        CmdConfigure cmd = obtain(type);
        cmd.setData(data);
        return cmd;
    }

    @Override
    public void recycle() {
        sPool.recycle(this);
    }

    @Override
    public void clear() {
        // Clears the base state first, then drops the type.
        super.clear();
        mType = null;
    }

    public SDKConfigureType getType() {
        return mType;
    }

    public void setType(SDKConfigureType type) {
        this.mType = type;
    }
}
