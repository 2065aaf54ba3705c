/*
 * Pooled command that pairs an SDKSourceType with an optional payload in CmdBase. It is taken
 * through obtain, which reuses a pooled object when available, and returned with recycle; clear
 * resets the base state and drops the type.
 */
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdSource extends CmdBase implements SDKPoolObject {

    /**
     * One static pool shared by all CmdSource instances.
     */
    private static SDKPool<CmdSource> sPool = SDKPools.pool();

    private SDKSourceType mType;

    private CmdSource() {
        super(null);
    }

    public static CmdSource obtain(SDKSourceType type) {
        CmdSource cmd = sPool.obtain();
        // A null result means the pool had nothing to hand out, so a new instance is created.
        if (null == cmd) {
            cmd = new CmdSource();
        }
        cmd.mType = type;
        return cmd;
    }

    public static CmdSource obtain(SDKSourceType type, Object data) {
        // The type is already set by the single-argument obtain, so only the payload is added
        // here.
        CmdSource cmd = obtain(type);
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

    public SDKSourceType getType() {
        return mType;
    }

    public void setType(SDKSourceType type) {
        mType = type;
    }

}
