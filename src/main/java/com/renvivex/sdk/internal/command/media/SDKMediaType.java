/*
 * Lists the media operations a media command can carry: screen and source snapshots with or
 * without a path, screen recording control and state queries, and configuration checks.
 */
package com.renvivex.sdk.internal.command.media;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Command Media: Media Type
 */

public enum SDKMediaType implements SDKParsable {
    //screen definition
    SAVE_SNAPSHOT_WITH_PATH,
    SAVE_SNAPSHOT,

    //other definition
    SAVE_SOURCE_SHOT_WITH_PATH,
    SAVE_SOURCE_SHOT,

    //recorder definations
    START_SCREEN_RECORD,
    STOP_SCREEN_RECORD,
    PAUSE_SCREEN_RECORD,
    RESUME_SCREEN_RECORD,

    START_SCREEN_RECORD_WITH_ALL_PARAMS,
    IS_SCREEN_RECORDING,
    IS_SCREEN_RECORD_PAUSING,
    GET_SCREEN_RECORD_RESOLUTION_OPTIONS,

    CHECK_MEDIA_DATA_CONFIGURATION,
    IS_OBTAINING_SCREEN_DATA,

    /**
     * Enum ordinals follow declaration order, so inserting constants earlier shifts the ordinals
     * of later ones.
     */
    GET_SCREEN_RECORD_CONFIG

}
