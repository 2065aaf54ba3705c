/*
 * Parsable payload pairing an AudioType value with an enable flag; both fields are public and are
 * assigned directly by the public constructor.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetBassOrTrebleVoice implements SDKParsable {

    public AudioType mAudioType;
    public boolean mEnable;

    private CmdSetBassOrTrebleVoice() {

    }

    public CmdSetBassOrTrebleVoice(AudioType audioType, boolean enable) {
        mAudioType = audioType;
        mEnable = enable;
    }
}
