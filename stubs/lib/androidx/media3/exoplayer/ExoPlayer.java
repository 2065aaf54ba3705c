/*
 * Stand-in for androidx.media3's ExoPlayer (not served here): a plain player that plays its item
 * with the platform MediaPlayer (no renderer of its own), loops it in REPEAT_MODE_ALL and tells
 * its listeners of each loop as an auto-transition discontinuity.
 */
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceView;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import java.util.ArrayList;
import java.util.List;

public class ExoPlayer implements Player {
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<Listener> listeners = new ArrayList<>();
    private MediaItem mediaItem;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean playWhenReady;
    private boolean prepared;
    private Format videoFormat;

    private ExoPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                mp.start();
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoFormat = new Format(width, height);
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onVideoSizeChanged(new VideoSize(width, height));
            }
        });
        // Only REPEAT_MODE_ALL loops here; any other mode, REPEAT_MODE_ONE included, plays once as
        // if off.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (repeatMode == REPEAT_MODE_ALL) {
                PositionInfo end = new PositionInfo(mp.getDuration());
                mp.seekTo(0);
                mp.start();
                for (Listener listener : new ArrayList<>(listeners)) {
                    listener.onPositionDiscontinuity(end, new PositionInfo(0), DISCONTINUITY_REASON_AUTO_TRANSITION);
                }
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            // Passes MediaPlayer's own what code as errorCode, not one of media3's error codes.
            reportError(new PlaybackException("MediaPlayer error " + what + "/" + extra, null, what));
            return true;
        });
    }

    private void reportError(PlaybackException error) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPlayerError(error);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared && playWhenReady) {
            mediaPlayer.start();
        }
    }

    /**
     * Unlike media3, a second prepare or one after stop fails, since MediaPlayer takes a data
     * source only while idle; listeners get the error.
     */
    public void prepare() {
        try {
            mediaPlayer.setDataSource(context, mediaItem.uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            reportError(new PlaybackException(e.getMessage(), e, 2000));
        }
    }

    public void stop() {
        if (prepared) {
            mediaPlayer.stop();
            prepared = false;
        }
    }

    public void release() {
        mediaPlayer.release();
    }

    public Format getVideoFormat() {
        return videoFormat;
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        mediaPlayer.setDisplay(surfaceView == null ? null : surfaceView.getHolder());
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Ignores the load control, unlike media3's builder.
         */
        public Builder setLoadControl(DefaultLoadControl loadControl) {
            return this;
        }

        public ExoPlayer build() {
            return new ExoPlayer(context);
        }
    }
}
