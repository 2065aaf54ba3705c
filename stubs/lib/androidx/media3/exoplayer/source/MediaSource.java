/*
 * Stand-in for androidx.media3 (not served here): the media source type.
 */
package androidx.media3.exoplayer.source;

public interface MediaSource {
}
