/*
 * Holds one public, mutable boolean, update, set by the constructor, and implements SDKParsable.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetAutoUpgrade implements SDKParsable {

    public boolean update;

    public CmdSetAutoUpgrade(boolean update) {
        this.update = update;
    }
}
