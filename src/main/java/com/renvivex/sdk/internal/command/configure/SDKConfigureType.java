/*
 * Nine constants, four set/get pairs and one clear; reordering them changes their ordinal values.
 */
package com.renvivex.sdk.internal.command.configure;

public enum SDKConfigureType {
    SET_TOOL_BAR_TYPE,
    GET_TOOL_BAR_TYPE,
    GET_EYE_CARE_MODE_STATE,
    SET_EYE_CARE_MODE_STATE,
    SET_CONFIGURATION,
    GET_CONFIGURATION,
    GET_SCREEN_LOCK_PWD,
    SET_SCREEN_LOCK_PWD,
    CLEAR_SCREEN_LOCK_PWD
}
