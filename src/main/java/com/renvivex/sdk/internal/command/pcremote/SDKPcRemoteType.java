/*
 * Has no constants, so references of this enum type can only be null.
 */
package com.renvivex.sdk.internal.command.pcremote;

public enum SDKPcRemoteType {
}
