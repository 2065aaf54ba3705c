/*
 * Plays one stored file on a surface with MediaPlayer, bound to that surface's life.
 * surfaceCreated builds the player, points it at the local NanoServer URL for the file and
 * prepares it asynchronously, so playback begins only in the prepared callback. When playback
 * ends, a script call carrying the sequence and component ids is posted to MainActivity's handler.
 * surfaceDestroyed stops and releases the player kept in mediaPlayer; if surfaceCreated never
 * assigned it, both calls throw and the failure is logged.
 */
package com.example.cloudsignadgev;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

public class MediaPlayerCallback implements SurfaceHolder.Callback {
    private MediaPlayer mediaPlayer;
    private String filePath;
    private Context context;
    private String idSequence;
    private String idComponent;

    /**
     * The context must be an Activity: surfaceCreated casts it to Activity to reach the
     * Application.
     */
    public MediaPlayerCallback(Context context, String filePath, final String idSequence, final String idComponent) {
        this.context = context;
        this.filePath = filePath;
        this.idSequence = idSequence;
        this.idComponent = idComponent;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // If this lookup or any later step throws, the catch only prints the trace and nothing
            // plays.
            NanoServer nanoServer = (NanoServer) ((Activity) context).getApplication().getSystemService(NanoServer.SYSTEM_SERVICE_NAME);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDisplay(holder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(nanoServer.getUrlFor(filePath));
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.d("CloudSignadge", "video Completed");
                    mp.seekTo(0);
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The ids go in unquoted, so "4" and "7" give "main.changeSequenceVideo(4,7)",
                    // sent as the message object with what set to 0.
                    String jsFunction = "main.changeSequenceVideo(" + idSequence + "," + idComponent + ")";
                    Message message = MainActivity.getHandler().obtainMessage(0, jsFunction);
                    message.sendToTarget();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.d("MediaPlayerCallBack", " onError what : " + what + " extra: " + extra);
                    // Returning false marks the error unhandled, so MediaPlayer then calls the
                    // completion listener and the same script call is posted.
                    return false;
                }
            });
            // Returns at once; start waits for onPrepared because starting an unprepared player is
            // an illegal state.
            mediaPlayer.prepareAsync();
            Log.d("Cloud Singadge", "video putted");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d("CloudSignadge", "Start to delete texture");
        try {
            // stop comes before release, and afterwards the player cannot be reused; release runs
            // even when stop fails.
            try {
                mediaPlayer.stop();
            } finally {
                mediaPlayer.release();
            }
            Log.d("TextureExample", "Texture view destroyed");
        } catch (Exception ex) {
            Log.d("TextureExample", "Error deletin texture");
            ex.printStackTrace();
        }
    }

}
