/*
 * Pooled picture command holding a picture request type and an optional payload. Instances come
 * from obtain, which reuses a pooled object or creates one when the pool returns null, and they go
 * back through recycle; clear drops the type along with the base state.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdPicture extends CmdBase implements SDKPoolObject {
    private static SDKPool<CmdPicture> sPool = SDKPools.pool();

    private SDKPictureType mType;

    private CmdPicture() {
        super(null);
    }

    /**
     * Each call assigns the type, so a reused instance never keeps the type from its previous use,
     * even when the new type is null.
     */
    public static CmdPicture obtain(SDKPictureType type) {
        CmdPicture cmd = sPool.obtain();
        if (cmd == null) {
            cmd = new CmdPicture();
        }
        cmd.mType = type;
        return cmd;
    }

    public static CmdPicture obtain(SDKPictureType type, Object data) {
        CmdPicture cmd = obtain(type);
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

    public SDKPictureType getType() {
        return mType;
    }

    public void setType(SDKPictureType type) {
        mType = type;
    }
}
