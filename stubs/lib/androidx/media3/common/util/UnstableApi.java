/*
 * Stand-in for androidx.media3 (not served here): the UnstableApi marker.
 */
package androidx.media3.common.util;

/**
 * Unlike media3's, this demands no opt-in.
 */
public @interface UnstableApi {
}
