/*
 * Five constants: two set/get pairs followed by one get with no matching set.
 */
package com.renvivex.sdk.internal.command.device;

public enum SDKDeviceType {
    SET_AUTO_SLEEP_TIME,
    GET_AUTO_SLEEP_TIME,
    SET_ASSET_TAG,
    GET_ASSET_TAG,
    GET_DEVICE_ID
}
