/*
 * Enum of three shot kinds: video only, OSD only, or video together with OSD.
 */
package com.renvivex.sdk.model;

public enum SDKShotType {
    VIDEO_ONLY,
    OSD_ONLY,
    VIDEO_AND_OSD
}
