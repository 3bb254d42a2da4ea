package app.widget.drawable;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays the frames of another AnimationDrawable once and then calls onAnimationFinish(), after
 * the sum of the frame durations.
 */
public abstract class StickerAnimationDrawable extends AnimationDrawable {
    /**
     * The main looper makes onAnimationFinish run on the UI thread, whichever thread calls start.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            onAnimationFinish();
        }
    };

    public StickerAnimationDrawable(AnimationDrawable source) {
        for (int i = 0; i < source.getNumberOfFrames(); i++) {
            // Frames and durations are copied in order. A source with no frames gives a total of
            // 0, so the finish callback fires almost at once.
            addFrame(source.getFrame(i), source.getDuration(i));
        }
        setOneShot(true);
    }

    public int sumOfDurations() {
        int total = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            total += getDuration(i);
        }
        return total;
    }

    @Override
    public void start() {
        super.start();
        // Any earlier finish callback is cancelled, so a restart reports the end once, timed from
        // the latest start.
        handler.removeCallbacks(finishRunnable);
        // For example, three frames of 100 ms fire the callback 300 ms after start.
        handler.postDelayed(finishRunnable, sumOfDurations());
    }

    /** Called once the last frame has had its time. */
    public abstract void onAnimationFinish();
}
