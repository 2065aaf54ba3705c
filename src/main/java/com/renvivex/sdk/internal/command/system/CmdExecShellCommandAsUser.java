/*
 * Carries one shell command string for the run-as-user variant of shell execution.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdExecShellCommandAsUser implements SDKParsable {

    private String mCommand;

    /**
     * The public constructor chains here and adds nothing.
     */
    private CmdExecShellCommandAsUser() {
        //do nothing
    }

    public CmdExecShellCommandAsUser(String command) {
        this();
        mCommand = command;
    }

    /**
     * Returns the stored string unchanged, which may be null.
     */
    public String getCommand() {
        return mCommand;
    }

    public void setCommand(String command) {
        mCommand = command;
    }

}
