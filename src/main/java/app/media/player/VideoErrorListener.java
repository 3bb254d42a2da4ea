/*
 * Reports a player error to each registered listener.
 */
package app.media.player;

import android.media.MediaPlayer;

/**
 * 播放错误
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final MediaPlayerController mediaPlayerController;

    public VideoErrorListener(MediaPlayerController mediaPlayerController) {
        this.mediaPlayerController = mediaPlayerController;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        for (int i = 0; i < mediaPlayerController.listeners.size(); i++) {
            mediaPlayerController.listeners.get(i).onPlayerError();
        }
        // Returning false marks the error unhandled, so MediaPlayer then calls the completion
        // listener, which also resets and reports onPlayerEnd.
        return false;
    }
}
