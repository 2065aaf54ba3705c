/*
 * Pooled command that pairs a media operation type with an optional payload, which is stored
 * through the base class's setData. Callers get instances from obtain, which reuses a pooled
 * object when one is free, and return them with recycle. Overriding clear drops the payload and
 * the type, so a reused command starts empty.
 */
package com.renvivex.sdk.internal.command.media;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

/**
 * Command Base: Media Description
 */

public class CmdMedia extends CmdBase implements SDKPoolObject {

    private static SDKPool<CmdMedia> sPool = SDKPools.pool();

    public static CmdMedia obtain(SDKMediaType type) {
        CmdMedia cmd = sPool.obtain();
        // A null from the pool means no free instance, so a fresh one is built.
        if (cmd == null) {
            cmd = new CmdMedia();
        }
        cmd.mType = type;
        return cmd;
    }

    public static CmdMedia obtain(SDKMediaType type, Object data) {
        CmdMedia cmd = CmdMedia.obtain(type);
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


    private SDKMediaType mType;

    public SDKMediaType getType() {
        return mType;
    }

    public void setType(SDKMediaType type) {
        this.mType = type;
    }

    private CmdMedia() {
        super(null);
    }
}
