/*
 * Stand-in for androidx.media3 (not served here): the load control's settings (the stand-in player does no buffering of its own).
 */
package androidx.media3.exoplayer;

/**
 * Only stores the two settings and decides no buffering, unlike media3's DefaultLoadControl;
 * ExoPlayer.Builder here ignores it.
 */
public class DefaultLoadControl {
    public final int targetBufferBytes;
    public final boolean prioritizeTimeOverSizeThresholds;

    private DefaultLoadControl(int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds) {
        this.targetBufferBytes = targetBufferBytes;
        this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
    }

    public static final class Builder {
        private int targetBufferBytes = -1;
        private boolean prioritizeTimeOverSizeThresholds = true;

        public Builder setTargetBufferBytes(int targetBufferBytes) {
            this.targetBufferBytes = targetBufferBytes;
            return this;
        }

        public Builder setPrioritizeTimeOverSizeThresholds(boolean prioritize) {
            this.prioritizeTimeOverSizeThresholds = prioritize;
            return this;
        }

        public DefaultLoadControl build() {
            return new DefaultLoadControl(targetBufferBytes, prioritizeTimeOverSizeThresholds);
        }
    }
}
