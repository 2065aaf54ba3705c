/*
 * Stores the path String given to the constructor, null included, without validation.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUpgradeOta implements SDKParsable {

    public String path;

    public CmdUpgradeOta(String path) {
        this.path = path;
    }
}
