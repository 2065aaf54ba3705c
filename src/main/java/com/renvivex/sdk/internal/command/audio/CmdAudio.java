/*
 * Pooled audio command that carries an audio type plus an optional data payload held by the base
 * command. Callers get instances from obtain, which reuses a pooled object when one is available,
 * and hand them back with recycle; clear wipes the type so a reused instance carries nothing over
 * from its last use.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdAudio extends CmdBase implements SDKPoolObject {
    /**
     * One pool shared by every CmdAudio; a null from its obtain means nothing is free to reuse.
     */
    private static SDKPool<CmdAudio> sPool = SDKPools.pool();

    private SDKAudioType mType;

    private CmdAudio() {
        super(null);
    }

    public static CmdAudio obtain(SDKAudioType type) {
        CmdAudio cmd = sPool.obtain();
        if (cmd == null) {
            cmd = new CmdAudio();
        }
        cmd.mType = type;
        return cmd;
    }

    public static CmdAudio obtain(SDKAudioType type, Object data) {
        // Type is set first, then the payload through the base class setter.
        CmdAudio cmd = obtain(type);
        cmd.setData(data);
        return cmd;
    }

    @Override
    public void recycle() {
        sPool.recycle(this);
    }

    @Override
    public void clear() {
        // Base state is cleared before the type, so both are reset.
        super.clear();
        mType = null;
    }

    public SDKAudioType getType() {
        return mType;
    }

    public void setType(SDKAudioType mType) {
        this.mType = mType;
    }
}
