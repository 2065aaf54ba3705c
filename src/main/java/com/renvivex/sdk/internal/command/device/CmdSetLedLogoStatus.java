/*
 * Stores a single boolean, status, from the constructor in a public, writable field.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetLedLogoStatus implements SDKParsable {

    public boolean status;

    public CmdSetLedLogoStatus(boolean status) {
        this.status = status;
    }
}
