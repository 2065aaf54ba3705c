/*
 * Enum declaring no constants, so no instance of it can exist.
 */
package com.renvivex.sdk.internal.command.picture;

public enum SDKPictureType {
}
