/*
 * Enum with the single constant FRONT, held by both USB source commands.
 */
package com.renvivex.sdk.internal.command.device;

public enum UsbType {
    FRONT
}
