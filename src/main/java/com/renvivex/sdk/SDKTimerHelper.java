/*
 * Sends the start-up alarm setting to the OpenSDK service as one blocking command, passing
 * triggerSeconds through unchanged and reading no reply.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.timer.CmdSetStartUpAlarm;

public class SDKTimerHelper {

    public static final SDKTimerHelper I = new SDKTimerHelper();

    public void setStartUpAlarm(int triggerSeconds) {
        OpenSDK.getInstance().sendCommand(new CmdSetStartUpAlarm(triggerSeconds));
    }
}
