/*
 * Pooled command pairing an SDKSharpType with an optional payload kept by CmdBase. The obtain
 * methods reuse a pooled instance when the pool yields one, and recycle hands it back; clear wipes
 * the base state and the type.
 */
package com.renvivex.sdk.internal.command.sharp;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdSharp extends CmdBase implements SDKPoolObject {

    /**
     * A single pool shared by every CmdSharp, backing obtain and recycle.
     */
    private static SDKPool<CmdSharp> sPool = SDKPools.pool();

    private SDKSharpType mType;

    private CmdSharp() {
        super(null);
    }

    public static CmdSharp obtain(SDKSharpType type) {
        CmdSharp cmd = sPool.obtain();
        // A null from the pool means none is free, so a fresh instance is built instead.
        if (null == cmd) {
            cmd = new CmdSharp();
        }
        // The type is set on both paths, so a reused instance never keeps its previous type.
        cmd.mType = type;
        return cmd;
    }

    public static CmdSharp obtain(SDKSharpType type, Object data) {
        CmdSharp cmd = obtain(type);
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

    public SDKSharpType getType() {
        return mType;
    }

    public void setType(SDKSharpType type) {
        mType = type;
    }

}
