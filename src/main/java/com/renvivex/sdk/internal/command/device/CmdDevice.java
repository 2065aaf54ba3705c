/*
 * Pooled command that pairs a device type with an optional payload, which is stored through the
 * base class's setData. Callers get instances from obtain, which reuses a pooled object when one
 * is free, and hand them back with recycle. Overriding clear resets the payload and the type, so a
 * reused object carries nothing over.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

/**
 * Command Base: External device Description
 */

public class CmdDevice extends CmdBase implements SDKPoolObject {
    
    private static SDKPool<CmdDevice> sPool = SDKPools.pool();
    
    public static CmdDevice obtain(SDKDeviceType type) {
        CmdDevice cmd = sPool.obtain();
        // A null from the pool means no free instance, so a fresh one is built.
        if (cmd == null) {
            cmd = new CmdDevice();
        }
        cmd.mType = type;
        return cmd;
    }
    
    public static CmdDevice obtain(SDKDeviceType type, Object data) {
        CmdDevice cmd = obtain(type);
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
    
    private SDKDeviceType mType;
    
    public SDKDeviceType getType() {
        return mType;
    }
    
    public void setType(SDKDeviceType type) {
        this.mType = type;
    }
    
    /**
     * Private, so instances come only from obtain; null is passed to the base constructor.
     */
    private CmdDevice() {
        super(null);
    }
}
