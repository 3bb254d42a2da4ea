/*
 * When async preparation finishes, starts playback and then tells every registered listener the
 * player is ready.
 */
package app.media.player;

import android.media.MediaPlayer;

/**
 * 准备监听
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayerController mediaPlayerController;

    public VideoPreparedListener(MediaPlayerController mediaPlayerController) {
        this.mediaPlayerController = mediaPlayerController;
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        // Playback starts before listeners are notified, so onPlayerReady sees a playing player.
        mediaPlayer.start();

        for (int i = 0; i < mediaPlayerController.listeners.size(); i++) {
            mediaPlayerController.listeners.get(i).onPlayerReady();
        }
    }
}
