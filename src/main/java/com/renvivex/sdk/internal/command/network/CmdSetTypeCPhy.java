/*
 * Request payload carrying one on/off flag, which stays false until setEnable is called.
 */
package com.renvivex.sdk.internal.command.network;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetTypeCPhy implements SDKParsable {
    private boolean enable;

    public void setEnable(boolean isEnable) {
        this.enable = isEnable;
    }

    public boolean isEnable() {
        return enable;
    }
}
