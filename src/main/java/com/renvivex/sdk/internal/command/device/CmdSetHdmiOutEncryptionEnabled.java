/*
 * One public boolean, isOn, set by the constructor; the object stays mutable afterwards.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetHdmiOutEncryptionEnabled implements SDKParsable {

    public boolean isOn;

    public CmdSetHdmiOutEncryptionEnabled(boolean isOn) {
        this.isOn = isOn;
    }
}
