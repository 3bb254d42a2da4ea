/*
 * When playback ends, this listener shows WatchVideoActivity's play icon, sets playState to 2,
 * resets the time label to 00:00 and stops progress updates.
 */
package app.chat.listener;

import android.media.MediaPlayer;
import android.view.View;

import com.solnora.live.ui.msg.WatchVideoActivity;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final WatchVideoActivity activity;

    public VideoCompletionListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.playIcon.setVisibility(View.VISIBLE);
        activity.playState = 2;
        activity.timeText.setText("00:00");
        // Removing the runnable stops the repeating progress posts that VideoPreparedListener
        // started.
        activity.handler.removeCallbacks(activity.progressRunnable);
    }
}
