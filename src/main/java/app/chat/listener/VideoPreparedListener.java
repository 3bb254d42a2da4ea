/*
 * Once the player is prepared, this listener starts playback, adjusts the video size and schedules
 * the progress runnable 100 ms later on the activity's handler. VideoCompletionListener removes
 * that runnable when playback ends.
 */
package app.chat.listener;

import android.media.MediaPlayer;

import com.solnora.live.ui.msg.WatchVideoActivity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final WatchVideoActivity activity;

    public VideoPreparedListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.mediaPlayer.start();
        activity.adjustVideoSize();
        activity.handler.postDelayed(activity.progressRunnable, 100);
    }
}
