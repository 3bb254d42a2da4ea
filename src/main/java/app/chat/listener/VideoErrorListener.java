package app.chat.listener;

import android.media.MediaPlayer;
import android.view.View;

import com.solnora.live.R;
import com.solnora.live.ui.msg.WatchVideoActivity;

import app.dispatch.AppUtils;

/**
 * A playback error on the watch-video screen: says the video could not be played, stops the
 * countdown and shows the play icon again, so a tap prepares the player anew.
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {

    public final WatchVideoActivity activity;

    public VideoErrorListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs for every error; what and extra are not read.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AppUtils.showToastRes(R.string.ov);
        // Removes pending posts of progressRunnable, so the countdown stops repeating.
        activity.handler.removeCallbacks(activity.progressRunnable);
        // The play icon is the control the user taps to try again.
        activity.playIcon.setVisibility(View.VISIBLE);
        // 2 is the idle state: the next tap on the video prepares the player again.
        activity.playState = 2;
        // Handled here, so the player does not also report completion.
        return true;
    }
}
