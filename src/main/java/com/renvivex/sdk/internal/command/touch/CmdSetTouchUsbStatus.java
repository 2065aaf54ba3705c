package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Holds one flag for the touch USB status. With only the default constructor, it stays false until
 * setEnable is called.
 */
public class CmdSetTouchUsbStatus implements SDKParsable {

    private boolean enable;

    public void setEnable(boolean isEnable) {
        this.enable = isEnable;
    }

    public boolean isEnable() {
        return enable;
    }

}
