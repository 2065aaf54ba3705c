/*
 * Stores one int, time, from the constructor without any range check.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdPowerOff implements SDKParsable {

    public int time;

    public CmdPowerOff(int time) {
        this.time = time;
    }
}
