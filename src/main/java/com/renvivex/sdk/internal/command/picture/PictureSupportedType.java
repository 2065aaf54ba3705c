/*
 * Ten constants; their order differs from PicturePropertyType's, so equal names have different
 * ordinals.
 */
package com.renvivex.sdk.internal.command.picture;

public enum PictureSupportedType {
    BRIGHTNESS,
    CONTRAST,
    SHARPNESS,
    HUE,
    PICTURE_MODE,
    COLOR_TEMP,
    VGA_ADJUST,
    SOLUTION_16X9,
    SOLUTION_4X3,
    SOLUTION_P2P
}
