/*
 * Keeps the machineSN String exactly as passed, null included, in a public field.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetMachineSN implements SDKParsable {

    public String machineSN;

    public CmdSetMachineSN(String machineSN) {
        this.machineSN = machineSN;
    }
}
