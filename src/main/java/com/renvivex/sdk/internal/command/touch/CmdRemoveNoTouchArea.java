/*
 * Command carrying one public int, areaId, set by its only constructor.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdRemoveNoTouchArea implements SDKParsable {

    public int areaId;

    public CmdRemoveNoTouchArea(int areaId) {
        this.areaId = areaId;
    }
}
