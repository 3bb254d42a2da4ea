// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves: an ImageView that
// "plays" its video item for the item's length and reports each step, repeat and the finish to its
// SVGACallback (the animation itself is a renderer this host lacks, so nothing is drawn).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private int loopsDone;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopEnd = this::onLoopEnd;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How many times the animation plays; 0 or less plays it until stopped. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        handler.removeCallbacks(loopEnd);
        this.videoItem = videoItem;
    }

    /** Goes to the frame and, when andPlay, plays from there. */
    public void stepToFrame(int frame, boolean andPlay) {
        if (videoItem == null) {
            return;
        }
        int target = Math.max(0, Math.min(frame, videoItem.frames - 1));
        if (callback != null) {
            callback.onStep(target, (target + 1) / (double) videoItem.frames);
        }
        handler.removeCallbacks(loopEnd);
        if (andPlay) {
            loopsDone = 0;
            handler.postDelayed(loopEnd, (videoItem.frames - target) * 1000L / videoItem.fps);
        }
    }

    private void onLoopEnd() {
        loopsDone++;
        if (loops <= 0 || loopsDone < loops) {
            if (callback != null) {
                callback.onRepeat();
            }
            handler.postDelayed(loopEnd, videoItem.frames * 1000L / videoItem.fps);
            return;
        }
        if (clearsAfterStop) {
            videoItem = null;
            setImageDrawable(null);
        }
        if (callback != null) {
            callback.onFinished();
        }
    }
}
