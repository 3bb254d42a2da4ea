package app.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

import app.model.AudioInfo;

/**
 * Plays one audio clip: its local file when there is one, else its URL. Reports when playback
 * starts, its position every 100 ms, and its end (finished, failed or stopped).
 */
public class AudioPlayer {
    /** What a screen is told about a playback. */
    public interface PlayerCallback {
        void onAudioControllerReady(AudioController controller);

        void onEndPlay(AudioController controller);

        void updatePlayingProgress(AudioController controller, long position);
    }

    private static final long PROGRESS_INTERVAL = 100;

    public final AudioController controller;
    private final PlayerCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private boolean playing;
    private boolean ended;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once end() clears playing or releases the player.
            if (mediaPlayer != null && playing) {
                callback.updatePlayingProgress(controller, mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AudioPlayer(AudioInfo audioInfo, PlayerCallback callback) {
        this.controller = new AudioController(audioInfo);
        this.callback = callback;
    }

    /** Starts loading the clip; playback begins once it is prepared. */
    public void start() {
        AudioInfo info = controller.audioInfo;
        // The local file is used only when its path is set and the file exists; otherwise the URL.
        String source = !TextUtils.isEmpty(info.audioLocalPath) && new File(info.audioLocalPath).exists()
                ? info.audioLocalPath : info.audioPath;
        // With no source at all, playback ends at once, so the callback still gets onEndPlay.
        if (TextUtils.isEmpty(source)) {
            end();
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        mediaPlayer.setOnPreparedListener(mp -> {
            // stop() may run while the clip is preparing; a late prepare must not start an ended
            // playback.
            if (ended) {
                return;
            }
            mp.start();
            playing = true;
            callback.onAudioControllerReady(controller);
            // Progress reports begin only once playback has really started.
            handler.post(progressTask);
        });
        mediaPlayer.setOnCompletionListener(mp -> end());
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            end();
            return true;
        });
        try {
            mediaPlayer.setDataSource(source);
            // prepareAsync returns at once; a bad path or URL throws from setDataSource and ends
            // the playback.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            end();
        }
    }

    /** True from the start of playback until its end. */
    public boolean isPlaying() {
        return playing;
    }

    /** Ends the playback (if it has not ended already) and tells the callback. */
    public void stop() {
        end();
    }

    private void end() {
        // Completion, error, stop and a failed start can all call this; onEndPlay must reach the
        // callback only once.
        if (ended) {
            return;
        }
        ended = true;
        playing = false;
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // Not started yet.
            }
            // A released player must not be used again, hence the null.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        callback.onEndPlay(controller);
    }
}
