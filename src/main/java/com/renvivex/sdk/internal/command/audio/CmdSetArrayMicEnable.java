/*
 * Parsable payload with one public flag enabling the array microphone; only the one-argument
 * constructor is public.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetArrayMicEnable implements SDKParsable {

    public boolean isEnable;

    private CmdSetArrayMicEnable() {

    }

    public CmdSetArrayMicEnable(boolean enable) {
        this();
        isEnable = enable;
    }
}
