/*
 * Pooled share command holding a share request type and an optional payload. obtain takes an
 * instance from the static pool, or creates one if the pool gives null, and sets the type; the
 * two-argument form also stores the payload through setData.
 */
package com.renvivex.sdk.internal.command.share;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdShare extends CmdBase implements SDKPoolObject {
    private static SDKPool<CmdShare> sPool = SDKPools.pool();

    private SDKShareType mType;

    private CmdShare() {
        super(null);
    }

    public static CmdShare obtain(SDKShareType type) {
        CmdShare cmd = sPool.obtain();
        if (cmd == null) {
            cmd = new CmdShare();
        }
        cmd.mType = type;
        return cmd;
    }

    public static CmdShare obtain(SDKShareType type, Object data) {
        CmdShare cmd = obtain(type);
        cmd.setData(data);
        return cmd;
    }

    @Override
    public void recycle() {
        sPool.recycle(this);
    }

    /**
     * Clears the base state first, then nulls the type, so getType returns null until the type is
     * set again.
     */
    @Override
    public void clear() {
        super.clear();
        mType = null;
    }

    public SDKShareType getType() {
        return mType;
    }

    public void setType(SDKShareType type) {
        mType = type;
    }
}
