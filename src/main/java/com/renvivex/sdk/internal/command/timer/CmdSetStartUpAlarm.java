/*
 * Keeps the int triggerSeconds passed to the constructor; zero and negative values are stored
 * unchanged.
 */
package com.renvivex.sdk.internal.command.timer;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetStartUpAlarm implements SDKParsable {

    public int triggerSeconds;

    public CmdSetStartUpAlarm(int triggerSeconds) {
        this.triggerSeconds = triggerSeconds;
    }
}
