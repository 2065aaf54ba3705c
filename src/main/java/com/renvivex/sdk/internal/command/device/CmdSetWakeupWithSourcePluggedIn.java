/*
 * Holds one public boolean, isEnable, copied from the constructor argument; callers may overwrite
 * it later.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetWakeupWithSourcePluggedIn implements SDKParsable {

    public boolean isEnable;

    public CmdSetWakeupWithSourcePluggedIn(boolean isEnable) {
        this.isEnable = isEnable;
    }
}
