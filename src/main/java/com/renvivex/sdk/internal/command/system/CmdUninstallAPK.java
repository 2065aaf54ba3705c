/*
 * Keeps the packageName String exactly as passed, null or empty included, in a public field.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUninstallAPK implements SDKParsable {

    public String packageName;

    public CmdUninstallAPK(String packageName) {
        this.packageName = packageName;
    }
}
