/*
 * Enum declaring no constants: values() returns an empty array, and valueOf rejects every name.
 */
package com.renvivex.sdk.internal.command.sharp;

public enum SDKSharpType {
}
