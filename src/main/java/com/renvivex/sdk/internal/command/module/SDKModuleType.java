/*
 * Two constants, START_PC then STOP_PC, with ordinals 0 and 1.
 */
package com.renvivex.sdk.internal.command.module;

public enum SDKModuleType {
    START_PC,
    STOP_PC
}
