/*
 * Enum holding one constant, GET_CPU_TEMPERATURE, with ordinal 0.
 */
package com.renvivex.sdk.internal.command.systeminfo;

public enum SDKSystemInfoType {
    GET_CPU_TEMPERATURE
}
