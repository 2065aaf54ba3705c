package com.renvivex.sdk.internal.command;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Base of the typed commands: carries the optional data that goes with the type.
 */
public class CmdBase implements SDKParsable {

    /**
     * Mutable; null when no data goes with the type.
     */
    private Object mData;

    protected CmdBase(Object data) {
        mData = data;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    /**
     * Afterwards getData returns null until setData is called again.
     */
    public void clear() {
        mData = null;
    }
}
