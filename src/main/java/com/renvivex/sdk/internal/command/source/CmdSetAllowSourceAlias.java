/*
 * One public boolean, isAllow, set by the constructor and still writable afterwards.
 */
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetAllowSourceAlias implements SDKParsable {

    public boolean isAllow;

    public CmdSetAllowSourceAlias(boolean isAllow) {
        this.isAllow = isAllow;
    }
}
