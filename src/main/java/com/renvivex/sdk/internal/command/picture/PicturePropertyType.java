/*
 * Ten constants; CmdGetPictureProperty holds one of them in its public field.
 */
package com.renvivex.sdk.internal.command.picture;

public enum PicturePropertyType {
    BRIGHTNESS,
    SHARPNESS,
    CONTRAST,
    HUE,
    SATURATION,
    BACK_LIGHT,
    PICTURE_HORIZON,
    PICTURE_VERTICAL,
    PICTURE_CLOCK,
    PICTURE_PHASE
}
