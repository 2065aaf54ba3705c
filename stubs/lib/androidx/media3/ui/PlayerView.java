/*
 * Stand-in for androidx.media3 (not served here): a plain view holding the video surface that the player draws on.
 */
package androidx.media3.ui;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;

public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private ExoPlayer player;
    private boolean useController = true;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;

    public PlayerView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    /**
     * Only stored, since the surface always fills the view, whereas media3's PlayerView fits or
     * fills the video's aspect ratio by this mode.
     */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setPlayer(ExoPlayer player) {
        if (this.player != null) {
            this.player.setVideoSurfaceView(null);
        }
        this.player = player;
        if (player != null) {
            player.setVideoSurfaceView(surfaceView);
        }
    }
}
