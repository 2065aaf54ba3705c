/*
 * Holds one path String from the constructor, stored unchecked in a public field.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUpgradeMcu implements SDKParsable {

    public String path;

    public CmdUpgradeMcu(String path) {
        this.path = path;
    }
}
