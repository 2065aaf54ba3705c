/*
 * One public boolean, isEnable, given to the constructor and changeable afterwards.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetAutoLightEnable implements SDKParsable {

    public boolean isEnable;

    public CmdSetAutoLightEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }
}
