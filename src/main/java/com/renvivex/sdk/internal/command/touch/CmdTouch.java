package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

/**
 * Pooled command pairing an SDKTouchType with an optional CmdBase payload. obtain reuses a pooled
 * instance when the pool yields one, recycle gives it back, and clear resets the base state and
 * the type.
 */
public class CmdTouch extends CmdBase implements SDKPoolObject {

    /**
     * A single pool shared by every CmdTouch.
     */
    private static SDKPool<CmdTouch> sPool = SDKPools.pool();

    private SDKTouchType mType;

    private CmdTouch() {
        super(null);
    }

    public static CmdTouch obtain(SDKTouchType type) {
        CmdTouch cmd = sPool.obtain();
        // An empty pool returns null, so a fresh CmdTouch is built.
        if (null == cmd) {
            cmd = new CmdTouch();
        }
        // The type is set on both paths, so a reused command never carries its old type.
        cmd.mType = type;
        return cmd;
    }

    public static CmdTouch obtain(SDKTouchType type, Object data) {
        CmdTouch cmd = obtain(type);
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

    public SDKTouchType getType() {
        return mType;
    }

    public void setType(SDKTouchType type) {
        mType = type;
    }

}
