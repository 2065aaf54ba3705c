/*
 * Four screen rotations in ascending quarter turns, so each constant's ordinal equals its angle
 * divided by 90.
 */
package com.talrarex.sdk3.System;

public enum EnumRotateType {
    ROTATION_0,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270;
}
