/*
 * Carries one of the ten PicturePropertyType constants, or null, in a public field set by the
 * constructor.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetPictureProperty implements SDKParsable {

    public PicturePropertyType picturePropertyType;

    public CmdGetPictureProperty(PicturePropertyType picturePropertyType) {
        this.picturePropertyType = picturePropertyType;
    }
}
