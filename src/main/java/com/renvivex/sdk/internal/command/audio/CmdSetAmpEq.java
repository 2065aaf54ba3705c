/*
 * Parsable payload holding one public flag that turns the amplifier EQ on or off.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetAmpEq implements SDKParsable {

    public boolean isEnable;

    public CmdSetAmpEq() {

    }

    public CmdSetAmpEq(boolean enable) {
        this();
        isEnable = enable;
    }
}
