/*
 * Value holder for a door control request: a card id plus the Weigand type it uses, readable
 * through public fields or through the getters and setters.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.interfaces.ISDKDeviceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdDoorControl implements SDKParsable{
    public String mCardId;
    public ISDKDeviceHelper.WeigandType mType;

    /**
     * Private, so code outside the class must supply both values.
     */
    private CmdDoorControl() {
    }

    public CmdDoorControl(String cardId, ISDKDeviceHelper.WeigandType type) {
        mCardId = cardId;
        mType = type;
    }
    
    public String getCardId() {
        return mCardId;
    }

    public void setCardId(String mCardId) {
        this.mCardId = mCardId;
    }

    public ISDKDeviceHelper.WeigandType getType() {
        return mType;
    }

    public void setType(ISDKDeviceHelper.WeigandType mType) {
        this.mType = mType;
    }
}
