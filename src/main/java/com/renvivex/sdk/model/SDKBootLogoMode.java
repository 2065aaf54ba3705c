/*
 * Enum type with no declared constants, so only null is a possible value.
 */
package com.renvivex.sdk.model;

public enum SDKBootLogoMode {
}
