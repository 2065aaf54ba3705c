/*
 * Carries one shell command string as a parsable payload.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdExecShellCommand implements SDKParsable {

    private String mCommand;

    /**
     * The public constructor chains here, and this one does nothing.
     */
    private CmdExecShellCommand() {
        //do nothing
    }

    public CmdExecShellCommand(String command) {
        this();
        mCommand = command;
    }

    /**
     * Returns the string exactly as stored, possibly null.
     */
    public String getCommand() {
        return mCommand;
    }

    public void setCommand(String command) {
        mCommand = command;
    }

}
