/*
 * Pooled command pairing a PC remote request type with an optional payload. obtain draws from a
 * static pool shared by the whole class, falls back to a new instance when the pool returns null,
 * and overwrites the type every time.
 */
package com.renvivex.sdk.internal.command.pcremote;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdPcRemote extends CmdBase implements SDKPoolObject {
    private static SDKPool<CmdPcRemote> sPool = SDKPools.pool();

    private SDKPcRemoteType mType;

    private CmdPcRemote() {
        super(null);
    }

    public static CmdPcRemote obtain(SDKPcRemoteType type) {
        CmdPcRemote cmd = sPool.obtain();
        if (cmd == null) {
            cmd = new CmdPcRemote();
        }
        cmd.mType = type;
        return cmd;
    }

    public static CmdPcRemote obtain(SDKPcRemoteType type, Object data) {
        CmdPcRemote cmd = obtain(type);
        cmd.setData(data);
        return cmd;
    }

    @Override
    public void recycle() {
        sPool.recycle(this);
    }

    /**
     * Resets the inherited state through super.clear, then nulls the type, so a cleared instance
     * reports a null type until obtain or setType sets one.
     */
    @Override
    public void clear() {
        super.clear();
        mType = null;
    }

    public SDKPcRemoteType getType() {
        return mType;
    }

    public void setType(SDKPcRemoteType type) {
        mType = type;
    }
}
