/*
 * Keeps a single boolean, isEnable, from the constructor in a public field that callers may
 * rewrite.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetFilterBlueLightEnable implements SDKParsable {

    public boolean isEnable;

    public CmdSetFilterBlueLightEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }
}
