/*
 * Enum whose only constant, CLOSED, is the one non-null value it can take.
 */
package com.renvivex.sdk.model;

public enum SDKCollectLightState {
    CLOSED
}
