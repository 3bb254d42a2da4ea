/*
 * On playback completion, resets the player, tells each registered listener it ended, then
 * switches the surface's pixel format.
 */
package app.media.player;

import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.luck.picture.lib.widget.MediaPlayerView;

/**
 * 播放完成
 */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerController mediaPlayerController;
    public final MediaPlayerView mediaPlayerView;

    public VideoCompletionListener(MediaPlayerController mediaPlayerController, MediaPlayerView mediaPlayerView) {
        this.mediaPlayerController = mediaPlayerController;
        this.mediaPlayerView = mediaPlayerView;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // reset returns the player to the idle state, so it needs a new data source and prepare
        // before it can play again.
        mediaPlayer.reset();

        for (int i = 0; i < mediaPlayerController.listeners.size(); i++) {
            mediaPlayerController.listeners.get(i).onPlayerEnd();
        }

        final MediaPlayerView view = mediaPlayerView;
        SurfaceHolder surfaceHolder = view.getSurfaceView().getHolder();
        // The format is set to OPAQUE and then straight to TRANSPARENT, leaving the surface
        // transparent.
        surfaceHolder.setFormat(PixelFormat.OPAQUE);
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
    }
}
