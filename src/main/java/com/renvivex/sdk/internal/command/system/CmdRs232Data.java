/*
 * Wraps a raw byte array for serial data.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdRs232Data implements SDKParsable {

    public byte[] value;

    private CmdRs232Data() {
        //do nothing
    }

    /**
     * Stores the array reference itself, so later changes to it are visible here.
     */
    public CmdRs232Data(byte[] value) {
        this.value = value;
    }
}
