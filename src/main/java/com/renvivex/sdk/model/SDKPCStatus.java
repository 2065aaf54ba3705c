/*
 * Enum of two PC states, OFF and SLEEP, each paired in a comment with a PC event.
 */
package com.renvivex.sdk.model;

public enum SDKPCStatus {
    OFF,   // PCEvent.DetectPCOff
    SLEEP  // PCEvent.DetectPCSleep
}
