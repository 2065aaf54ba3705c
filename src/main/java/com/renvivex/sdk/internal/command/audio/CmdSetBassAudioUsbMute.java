/*
 * Parsable payload pairing an integer audio type with an enable flag; both fields are public and
 * are set by the constructor.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetBassAudioUsbMute implements SDKParsable {

    public int mAudioType;
    public boolean mEnable;

    private CmdSetBassAudioUsbMute() {

    }

    public CmdSetBassAudioUsbMute(int type, boolean enable) {
        this();
        mAudioType = type;
        mEnable = enable;
    }
}
