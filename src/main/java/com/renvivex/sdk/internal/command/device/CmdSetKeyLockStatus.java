/*
 * Carries the flags enable and showUI side by side; the constructor takes both, and any pairing is
 * kept.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetKeyLockStatus implements SDKParsable {

    public boolean enable;

    public boolean showUI;

    public CmdSetKeyLockStatus(boolean enable, boolean showUI) {
        this.enable = enable;
        this.showUI = showUI;
    }
}
