/*
 * One public boolean, isEnabled, taken from the constructor and open to change afterwards.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetWakeOnLanEnable implements SDKParsable {

    public boolean isEnabled;

    public CmdSetWakeOnLanEnable(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
