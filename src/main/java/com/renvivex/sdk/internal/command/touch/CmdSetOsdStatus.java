/*
 * Command carrying one public boolean, isOn, set by its only constructor and writable afterwards.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetOsdStatus implements SDKParsable {

    public boolean isOn;

    public CmdSetOsdStatus(boolean isOn) {
        this.isOn = isOn;
    }
}
