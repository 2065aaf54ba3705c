/*
 * Stand-in for androidx.media3 (not served here): a decoder's name.
 */
package androidx.media3.exoplayer.mediacodec;

public final class MediaCodecInfo {
    public final String name;

    public MediaCodecInfo(String name) {
        this.name = name;
    }
}
