/*
 * Wraps a Media3 ExoPlayer in a PlayerView that loops one video and reports each loop to a
 * listener. The constructor resolves the source path and, for video modes 0 to 3, builds the view;
 * the player itself is built only once the view's surface exists, and is built again whenever that
 * surface is recreated. Each time the single looping item starts over, a script call naming the
 * sequence and component goes to the PlayerEventsListener. Video size changes set the view's
 * resize mode on portrait screens, and clearVideo tears down both player and view.
 */
package com.example.cloudsignadgev;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.example.cloudsignadgev.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@OptIn(markerClass = UnstableApi.class)
public class VideoPlayerView {
    private final String TAG = this.getClass().getCanonicalName();
    private final Context context;
    private final String src;//this is the video path
    private PlayerView playerView;
    private String rawUrl;
    private DefaultLoadControl defaultLoadControl;
    private DataSource.Factory mediaDataSourceFactory;
    private ExtractorsFactory extractorsFactory;
    private ExoPlayer exoPlayer;
    private MediaSource videoSource;
    private final PlayerEventsListener playerEventsListener;
    private final String videoPlayerViewId;
    private final int videoMode;
    private boolean serveViaNano = false;
    private Boolean localVideo;
    private final String idSequence;
    private final String idComponent;


    public VideoPlayerView(Context mContext, PlayerEventsListener mPlayerEventsListener, String id, int videoMode, String url, final String idSequence, final String idComponent) {
        this.playerEventsListener = mPlayerEventsListener;
        this.context = mContext.getApplicationContext();
        // 25 * 1024 * 512 is 13,107,200 bytes (12.5 MiB); with time not prioritized over size,
        // loading can stop once this byte target is reached, even before the time-based buffer is
        // full.
        this.defaultLoadControl = new DefaultLoadControl.Builder()
                .setTargetBufferBytes(25 * 1024 * 512)
                .setPrioritizeTimeOverSizeThresholds(false)
                .build();
        this.videoPlayerViewId = id;
        this.idComponent = idComponent;
        this.idSequence = idSequence;

        if (Build.MODEL.equals("rk3288")) {
            this.serveViaNano = true;
        }

        this.videoMode = videoMode;
        this.rawUrl = url;
        // A value with a slash is used as given, as a full path or URL; a bare name such as
        // "clip.mp4" becomes dataDir + "/files/clip.mp4" in the app's private files directory.
        if (url.contains("/")) {
            this.src = url;
            this.localVideo = false;
        } else {
            this.src = context.getApplicationInfo().dataDir + "/files/" + url;
            this.localVideo = true;
        }

        // Any other mode builds no view, so getPlayerView returns null and no player is ever
        // created.
        switch (videoMode) {
            case 0:
            case 1:
            case 2:
            case 3:
                this.createPlayerViewExoPlayer(id);
                Log.d(TAG, "Exoplayer chosen. videoMode : " + videoMode);
                break;
        }
    }

    public PlayerView getPlayerView() {
        return this.playerView;
    }

    public ExoPlayer getExoplayer() {
        Log.d(TAG, "getExoplayer  ");
        return this.exoPlayer;
    }

    /**
     * The player is stopped and unhooked from the listener before release, so no callback reaches
     * the view after it is dropped; the view is then detached from the player and from its parent
     * layout. Failures are only logged, and a repeat call does nothing since both fields end null.
     */
    public void clearVideo() {
        try {
            Log.d(TAG, "clearVideo cleaning video " + this.videoPlayerViewId);
            if (this.exoPlayer != null) {
                this.exoPlayer.stop();
                this.exoPlayer.removeListener(playbackStateListener);
                this.exoPlayer.release();
                this.exoPlayer = null;
            }
            if (this.playerView != null) {
                this.playerView.setPlayer(null);
                ViewGroup playerViewParent = (ViewGroup) this.playerView.getParent();
                if (playerViewParent != null)
                    playerViewParent.removeView(this.playerView);
                this.playerView = null;
            }
        } catch (Exception e) {
            Log.e(TAG, " clearVideo e : " + e.getMessage());
        }
    }

    private final Player.Listener playbackStateListener = new Player.Listener() {
        @OptIn(markerClass = UnstableApi.class)
        @Override

        public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
            try {
                int width,height;
                // Size is read from the player's current format rather than from videoSize; with
                // no format both sides are -1, so the video counts as landscape.
                width = exoPlayer.getVideoFormat()!=null ? exoPlayer.getVideoFormat().width : -1;
                height = exoPlayer.getVideoFormat()!=null ? exoPlayer.getVideoFormat().height : -1;
                // A 1080x1920 video is portrait and, on a portrait screen, is stretched to fill
                // the view; a 1920x1080 video on a portrait screen is fitted, keeping its aspect
                // ratio. On a landscape screen the resize mode is left as it was.
                if (height>width) {//this is a PORTRAIT video
                    Log.d(TAG, "onVideoSizeChanged PORTRAIT VIDEO ");
                    if (Utils.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                        Log.d(TAG, "onVideoSizeChanged PORTRAIT VIDEO & SCREEN IS PORTRAIT ");
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                        playerView.requestLayout();
                    }
                } else {//this is a LANDSCAPE video
                    Log.d(TAG, "onVideoSizeChanged LANDSCAPE VIDEO ");
                    if (Utils.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                        Log.d(TAG, "onVideoSizeChanged LANDSCAPE VIDEO & SCREEN IS PORTRAIT ");
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                        playerView.requestLayout();
                    }
                }
                Log.d(TAG, "onVideoSizeChanged exoPlayer.getVideoFormat().width / Height : " + width + "/" + height);
            } catch (Exception e) {
                Log.e(TAG, "onVideoSizeChanged exc " + e.getMessage());
            }
        }

        @Override
        public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
            // an auto transition here means the looping video starts over
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                Log.d(TAG, "onPositionDiscontinuity  DISCONTINUITY_REASON_AUTO_TRANSITION " + " reason: " + reason + " means we are going back to play media again via loop good time to check if other videos in PlayList ");

                // The ids go in unquoted, so "4" and "7" give "main.changeSequenceVideo(4,7)".
                String jsFunction = "main.changeSequenceVideo(" + idSequence + "," + idComponent + ")";
                playerEventsListener.onPlayerPositionDiscontinuity(jsFunction);//passed on to the listener
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            Log.e(TAG, "Player Error: " + error.getMessage());
            Log.e(TAG, "  Error Code Name: " + error.getErrorCodeName());
            Log.e(TAG, "  Error Code: " + error.errorCode);
            // Only codec failures get extra detail; the listener logs them and takes no recovery
            // step.
            if (error.getCause() instanceof MediaCodec.CodecException) {
                MediaCodec.CodecException codecException = (MediaCodec.CodecException) error.getCause();
                Log.e(TAG, "  Codec Exception Diagnostic Info: " + codecException.getDiagnosticInfo());
                if (codecException.isRecoverable()) {
                    Log.w(TAG, "  Codec error is recoverable.");
                }
                if (codecException.isTransient()) {
                    Log.w(TAG, "  Codec error is transient.");
                }
            }
        }
    };


    // prefers software video decoders, falling back to the default list
    MediaCodecSelector customMediaCodecSelector = (mimeType, requiresSecureDecoder, requiresTunnelingDecoder) -> {
        List<MediaCodecInfo> defaultCodecs = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        if (defaultCodecs.isEmpty()) {
            return Collections.emptyList();
        } else if (mimeType.startsWith("video/")) {
            List<MediaCodecInfo> swCodecs = new ArrayList<>();
            for (MediaCodecInfo codec : defaultCodecs) {
                // Matching ignores case, so "c2.android.avc.decoder" and "OMX.google.h264.decoder"
                // are kept while a vendor decoder with neither marker is dropped; if none match,
                // the full list is returned unchanged.
                if (codec.name.toLowerCase().contains("google") || codec.name.toLowerCase().contains("c2.android")) {
                    swCodecs.add(codec);
                }
            }
            return !swCodecs.isEmpty() ? swCodecs : defaultCodecs;
        }
        return defaultCodecs;
    };


    private void createPlayerViewExoPlayer(String id) {
        try {
            this.playerView = new PlayerView(this.context);
            this.playerView.setTag(id);
            this.playerView.setUseController(false);
            Log.d(TAG, "createPlayerViewExoPlayer id : " + id + " ready for querying Surface....");

            // The surface type decides which callback is hooked; if no surface view is returned,
            // getClass throws and the catch leaves playerView null.
            View surface = playerView.getVideoSurfaceView();
            Log.d(TAG, "Surface type: " + surface.getClass().getSimpleName());
            if (surface instanceof SurfaceView) {
                SurfaceView sv = (SurfaceView) surface;
                sv.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(@NonNull SurfaceHolder holder) {
                        Log.d(TAG, "SURFACE_READY SurfaceView is ready");
                        // Runs each time the surface is recreated; createExoplayer releases the
                        // player the old surface had.
                        createExoplayer();
                    }
                    @Override public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {}
                    @Override public void surfaceDestroyed(@NonNull SurfaceHolder holder) {}
                });
            }
            if (surface instanceof TextureView) {
                TextureView tv = (TextureView) surface;
                tv.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                        Log.d(TAG, "SURFACE_READY TextureView is ready");
                        createExoplayer();
                    }
                    @Override public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {}
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    @Override public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) { return true; }
                    @Override public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {}
                });
            }

        } catch (Exception e) {
            Log.e(TAG, "createViewExoPlayerWithPlayerView exc : " + e.getMessage());
            if (this.exoPlayer != null) {
                this.exoPlayer.release();
                this.exoPlayer = null;
            }
            this.playerView = null;
        }
    }

    private void createExoplayer(){
        try {
            // Releasing first means only one player holds the decoder and the view at a time.
            if (this.exoPlayer != null) {
                this.exoPlayer.release();
            }
            this.exoPlayer = new ExoPlayer.Builder(this.context).setLoadControl(this.defaultLoadControl).build();
            this.playerView.setPlayer(this.exoPlayer);
            this.exoPlayer.addListener(this.playbackStateListener);
            final Uri videoUri = Uri.parse(src);
            MediaItem mediaItem = MediaItem.fromUri(videoUri);
            this.exoPlayer.setMediaItem(mediaItem);
            // With a single item, REPEAT_MODE_ALL loops it, and each wrap is the auto transition
            // the listener turns into a script call. Setting playWhenReady before prepare makes
            // playback start as soon as enough is buffered.
            this.exoPlayer.setRepeatMode(ExoPlayer.REPEAT_MODE_ALL);
            this.exoPlayer.setPlayWhenReady(true);
            this.exoPlayer.prepare();
        } catch (Exception e) {
            Log.e(TAG,"createExoplayer exc : "+e.getMessage());
            // After a failure both fields are null, so getPlayerView returns null and clearVideo
            // skips both blocks.
            if (this.exoPlayer != null) { this.exoPlayer.release(); this.exoPlayer = null; }
            this.playerView = null;
        }
    }

    public interface PlayerEventsListener {
        void onPlayerPositionDiscontinuity(String jsFunction);
    }

    public String getVideoPlayerViewId() {
        return this.videoPlayerViewId;
    }
}
