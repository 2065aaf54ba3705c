/*
 * Stand-in for androidx.media3 (not served here): a media item is its uri.
 */
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    /**
     * media3 keeps this uri in localConfiguration.
     */
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
