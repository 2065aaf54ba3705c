/*
 * Payload for setting a picture property. Each constructor fills a different subset of the public
 * fields and leaves the rest at null or 0.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetPictureProperty implements SDKParsable {
    public PicturePropertyType picturePropertyType;
    public ISDKSourceHelper.SDKSourceItem sourceItem;
    public int value;
    public ISDKPictureHelper.SDKColorTemp colorTempMode;
    public ISDKPictureHelper.SDKRESETSolution level;

    private CmdSetPictureProperty() {
    }

    public CmdSetPictureProperty(PicturePropertyType propertyType, int value) {
        this();
        this.picturePropertyType = propertyType;
        this.value = value;
    }

    public CmdSetPictureProperty(PicturePropertyType propertyType, ISDKSourceHelper.SDKSourceItem sourceItem, int value) {
        this(propertyType, value);
        this.sourceItem = sourceItem;
    }

    /**
     * Example: (type, colorTemp, 50) sets colorTempMode and value to 50, while sourceItem and
     * level stay null.
     */
    public CmdSetPictureProperty(PicturePropertyType propertyType, ISDKPictureHelper.SDKColorTemp colorTemp, int value) {
        this();
        this.picturePropertyType = propertyType;
        this.colorTempMode = colorTemp;
        this.value = value;
    }

    /**
     * Carries no value, so value stays 0 and only the type and level are set.
     */
    public CmdSetPictureProperty(PicturePropertyType propertyType, ISDKPictureHelper.SDKRESETSolution level) {
        this();
        this.picturePropertyType = propertyType;
        this.level = level;
    }
}
