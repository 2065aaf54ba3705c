/*
 * Stand-in for androidx.media3 (not served here): the player's listener, constants and position.
 */
package androidx.media3.common;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ALL = 2;
    int DISCONTINUITY_REASON_AUTO_TRANSITION = 0;

    interface Listener {
        default void onVideoSizeChanged(VideoSize videoSize) {
        }

        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }

    /**
     * Holds only the position, while media3's PositionInfo also carries the item and period
     * indexes.
     */
    final class PositionInfo {
        public final long positionMs;

        public PositionInfo(long positionMs) {
            this.positionMs = positionMs;
        }
    }
}
