package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPowerControlTask;

/**
 * Without an id (-1) the task is added; with one it replaces the stored task of that id.
 */
public class CmdPowerControlTask implements SDKParsable {

    /**
     * Stays -1 unless the two-argument constructor sets it; passing -1 there also means add.
     */
    public int id = -1;

    public SDKPowerControlTask task;

    public CmdPowerControlTask(SDKPowerControlTask task) {
        this.task = task;
    }

    public CmdPowerControlTask(int id, SDKPowerControlTask task) {
        // Sets task first, then replaces the default -1 with the given id.
        this(task);
        this.id = id;
    }
}
