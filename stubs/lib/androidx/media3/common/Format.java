/*
 * Stand-in for androidx.media3 (not served here): the size of the video being played.
 */
package androidx.media3.common;

public final class Format {
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
