/*
 * Pooled command that ties an SDKSystemInfoType to an optional payload kept in CmdBase. Instances
 * come from obtain, which takes one from the pool when possible and otherwise constructs one, and
 * go back through recycle; clear resets both the inherited state and the type.
 */
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdSystemInfo extends CmdBase implements SDKPoolObject {

    /**
     * Static pool that obtain draws from and recycle returns to.
     */
    private static SDKPool<CmdSystemInfo> sPool = SDKPools.pool();

    private SDKSystemInfoType mType;

    private CmdSystemInfo() {
        super(null);
    }

    public static CmdSystemInfo obtain(SDKSystemInfoType type) {
        CmdSystemInfo cmd = sPool.obtain();
        // Null from the pool signals no free instance, so one is constructed.
        if (null == cmd) {
            cmd = new CmdSystemInfo();
        }
        cmd.mType = type;
        return cmd;
    }

    public static CmdSystemInfo obtain(SDKSystemInfoType type, Object data) {
        // The payload is set after the type, so both are filled in when this returns.
        CmdSystemInfo cmd = obtain(type);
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

    public SDKSystemInfoType getType() {
        return mType;
    }

    public void setType(SDKSystemInfoType type) {
        mType = type;
    }

}
