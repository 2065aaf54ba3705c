/*
 * Command carrying one public boolean, status, set by its only constructor and writable
 * afterwards.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetTouchStatus implements SDKParsable {

    public boolean status;

    public CmdSetTouchStatus(boolean status) {
        this.status = status;
    }
}
