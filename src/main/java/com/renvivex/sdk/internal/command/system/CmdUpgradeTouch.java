/*
 * Carries a single path String, taken as is from the constructor, in a public field.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUpgradeTouch implements SDKParsable {

    public String path;

    public CmdUpgradeTouch(String path) {
        this.path = path;
    }
}
