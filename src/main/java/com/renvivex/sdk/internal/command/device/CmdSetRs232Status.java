/*
 * Single public boolean, status, filled by the constructor and writable afterwards.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetRs232Status implements SDKParsable {

    public boolean status;

    public CmdSetRs232Status(boolean status) {
        this.status = status;
    }
}
