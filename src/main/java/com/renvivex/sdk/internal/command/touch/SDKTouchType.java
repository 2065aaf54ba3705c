/*
 * An enum with no constants, so null is the only value a variable of this type can hold.
 */
package com.renvivex.sdk.internal.command.touch;

public enum SDKTouchType {
}
