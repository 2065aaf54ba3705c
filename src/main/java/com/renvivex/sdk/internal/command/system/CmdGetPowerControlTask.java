/*
 * Holds one int id from the constructor with no range check, so any int is kept.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetPowerControlTask implements SDKParsable {

    public int id;

    public CmdGetPowerControlTask(int id) {
        this.id = id;
    }
}
