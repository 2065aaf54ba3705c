/*
 * Enum type that declares no constants, so its variables can only be null.
 */
package com.renvivex.sdk.model;

public enum SDKUpgradeType {
}
