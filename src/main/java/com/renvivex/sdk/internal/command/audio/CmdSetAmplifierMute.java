/*
 * Parsable payload with one public flag for amplifier mute; only the one-argument constructor is
 * public.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetAmplifierMute implements SDKParsable {

    public boolean isEnable;

    private CmdSetAmplifierMute() {

    }

    public CmdSetAmplifierMute(boolean enable) {
        this();
        isEnable = enable;
    }
}
