/*
 * Pooled command that joins an SDKSystemType to an optional CmdBase payload. obtain hands out a
 * pooled instance when the pool yields one and builds one otherwise; recycle returns it to the
 * pool, and clear empties the base state and the type.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdSystem extends CmdBase implements SDKPoolObject {

    /**
     * Static pool shared across all CmdSystem objects.
     */
    private static SDKPool<CmdSystem> sPool = SDKPools.pool();

    private SDKSystemType mType;

    private CmdSystem() {
        super(null);
    }

    public static CmdSystem obtain(SDKSystemType type) {
        CmdSystem cmd = sPool.obtain();
        // The pool returns null when empty, and a new command is made in that case.
        if (null == cmd) {
            cmd = new CmdSystem();
        }
        // The type is assigned whichever path supplied the object, so no stale type survives
        // reuse.
        cmd.mType = type;
        return cmd;
    }

    public static CmdSystem obtain(SDKSystemType type, Object data) {
        CmdSystem cmd = obtain(type);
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

    public SDKSystemType getType() {
        return mType;
    }

    public void setType(SDKSystemType type) {
        mType = type;
    }

}
