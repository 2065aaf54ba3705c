package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Without an id (-1) every task is removed.
 */
public class CmdRemovePowerControlTask implements SDKParsable {

    public int id = -1;

    public CmdRemovePowerControlTask() {
    }

    /**
     * Passing -1 equals the no-argument form and removes every task.
     */
    public CmdRemovePowerControlTask(int id) {
        this.id = id;
    }
}
