package app.audio;

import android.os.Handler;
import android.os.Looper;

import app.model.AudioInfo;

/**
 * The app's one audio player: playing a clip stops the clip before it, so two voice clips never
 * play at once.
 */
public class AudioPlayerManager {
    private static final AudioPlayerManager instance = new AudioPlayerManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AudioPlayer current;
    private Runnable pendingStart;

    public static AudioPlayerManager getInstance() {
        return instance;
    }

    /** True while a clip is playing (or about to start). */
    public boolean isPlaying() {
        // A clip still waiting out its delay counts as playing.
        return pendingStart != null || (current != null && current.isPlaying());
    }

    /** Stops the clip that plays now, if any. */
    public void stop() {
        if (pendingStart != null) {
            handler.removeCallbacks(pendingStart);
            pendingStart = null;
        }
        if (current != null) {
            // current is cleared before stop(), so an onEndPlay callback that calls back in sees
            // no player.
            AudioPlayer player = current;
            current = null;
            player.stop();
        }
    }

    /** Stops any clip, then plays audioInfo after delayMillis, reporting to callback. */
    public void play(long delayMillis, AudioInfo audioInfo, AudioPlayer.PlayerCallback callback) {
        stop();
        AudioPlayer player = new AudioPlayer(audioInfo, callback);
        current = player;
        pendingStart = () -> {
            pendingStart = null;
            // Only the latest player starts; one replaced during the delay is skipped.
            if (current == player) {
                player.start();
            }
        };
        // Runs on the main thread; even a zero delay waits until the current work is done.
        handler.postDelayed(pendingStart, delayMillis);
    }
}
