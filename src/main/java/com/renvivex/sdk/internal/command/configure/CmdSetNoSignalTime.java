/*
 * Stores the int passed to the constructor without any check, so zero or negatives pass.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetNoSignalTime implements SDKParsable {

    public int time;

    public CmdSetNoSignalTime(int time) {
        this.time = time;
    }
}
