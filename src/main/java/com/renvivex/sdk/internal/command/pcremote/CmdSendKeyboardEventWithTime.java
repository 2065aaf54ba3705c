/*
 * Keyboard event payload with a control key, a function key and a time, all public fields; the
 * shorter constructors chain into the three-argument one.
 */
package com.renvivex.sdk.internal.command.pcremote;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSendKeyboardEventWithTime implements SDKParsable {
    public int controlKey;
    public int functionKey;
    public long time;

    private CmdSendKeyboardEventWithTime() {
    }

    /**
     * For example, new CmdSendKeyboardEventWithTime(5) yields controlKey 0, functionKey 5 and time
     * 0.
     */
    public CmdSendKeyboardEventWithTime(int functionKey) {
        this(0, functionKey);
    }

    public CmdSendKeyboardEventWithTime(int controlKey, int functionKey) {
        this(controlKey, functionKey, 0);
    }

    public CmdSendKeyboardEventWithTime(int controlKey, int functionKey, long time) {
        this();
        this.controlKey = controlKey;
        this.functionKey = functionKey;
        this.time = time;
    }
}
