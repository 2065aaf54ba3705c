/*
 * Wraps one SDKToolBarState in a public, mutable field; the constructor keeps the caller's
 * reference, not a copy.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKToolBarState;

public class CmdSetToolBarState implements SDKParsable {

    public SDKToolBarState toolBarState;

    public CmdSetToolBarState(SDKToolBarState toolBarState) {
        this.toolBarState = toolBarState;
    }
}
