package com.solnora.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.solnora.live.R;

/**
 * Round record button with a progress ring. A tap starts recording; the ring fills toward the
 * maximum time and the listeners hear the elapsed time every 100 ms. A tap before the minimum
 * time only asks for more; a later tap stops, and reaching the maximum finishes on its own.
 * After a stop or finish the button waits for reset().
 */
public class RecordVideoButton extends View implements View.OnClickListener {
    public static final int IDLE = 0;
    public static final int RECORDING = 1;
    public static final int DONE = 2;
    private static final long TICK_MS = 100;

    /**
     * One of IDLE, RECORDING or DONE. Taps act only in IDLE and RECORDING, so DONE holds until
     * reset().
     */
    public int state = IDLE;
    public long minRecordTime = 3000;
    public long maxRecordTime = 15000;
    public long startTime;
    public long elapsed;
    public OnRecordListener recordListener;
    public OnRecordStateChangedListener stateListener;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();
    public final int accent;

    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Ends the loop if the state left RECORDING while a tick was still queued.
            if (state != RECORDING) {
                return;
            }
            // Measured from the start time rather than counted in ticks, so late ticks do not make
            // the reported time drift.
            elapsed = SystemClock.uptimeMillis() - startTime;
            if (elapsed >= maxRecordTime) {
                // Clamped so the ring draws exactly full and listeners never see more than the
                // maximum. With 15000 ms, a tick at 15040 reports 15000.
                elapsed = maxRecordTime;
                // Set before the listeners run, so a tap made from a callback finds DONE and is
                // ignored.
                state = DONE;
                invalidate();
                if (recordListener != null) {
                    recordListener.onRecordProgress(elapsed);
                    recordListener.onRecordFinish();
                }
                if (stateListener != null) {
                    stateListener.onRecordTick(elapsed);
                    stateListener.onRecordFinish();
                }
                // Not posted again, so the loop ends here.
                return;
            }
            if (recordListener != null) {
                recordListener.onRecordProgress(elapsed);
            }
            if (stateListener != null) {
                stateListener.onRecordTick(elapsed);
            }
            invalidate();
            // Ticks can arrive later than 100 ms, so reported times are not exact multiples of
            // 100.
            postDelayed(this, TICK_MS);
        }
    };

    public RecordVideoButton(Context context) {
        this(context, null);
    }

    public RecordVideoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        accent = context.getResources().getColor(R.color.b2);
        setOnClickListener(this);
    }

    public void setMinRecordTime(long ms) {
        minRecordTime = ms;
    }

    public void setMaxRecordTime(long ms) {
        maxRecordTime = ms;
    }

    public void setOnRecordListener(OnRecordListener listener) {
        recordListener = listener;
    }

    public void setOnRecordStateChangedListener(OnRecordStateChangedListener listener) {
        stateListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (state == IDLE) {
            state = RECORDING;
            startTime = SystemClock.uptimeMillis();
            elapsed = 0;
            if (recordListener != null) {
                recordListener.onRecordStart();
            }
            if (stateListener != null) {
                stateListener.onRecordStart();
            }
            invalidate();
            // The first progress report comes about 100 ms after the start.
            postDelayed(ticker, TICK_MS);
        } else if (state == RECORDING) {
            elapsed = SystemClock.uptimeMillis() - startTime;
            // With the default 3000 ms minimum, a tap at 2500 ms only hints. The ticker keeps
            // running and the state stays RECORDING.
            if (elapsed < minRecordTime) {
                if (stateListener != null) {
                    stateListener.onRecordHint();
                }
                return;
            }
            // The state changes and the ticker is removed before the listeners run, so no tick
            // follows a stop. The same stop reaches recordListener as onRecordStop and
            // stateListener as onRecordCancel.
            state = DONE;
            removeCallbacks(ticker);
            invalidate();
            if (recordListener != null) {
                recordListener.onRecordStop();
            }
            if (stateListener != null) {
                stateListener.onRecordCancel();
            }
        }
    }

    /** Back to the idle button with an empty ring, ready for a new take. */
    public void reset() {
        // Drops any queued tick, so an old loop cannot report into the new take.
        removeCallbacks(ticker);
        state = IDLE;
        elapsed = 0;
        invalidate();
        if (stateListener != null) {
            stateListener.onRecordReset();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The state is left as it is, so after reattaching the ring stays still until a tap or
        // reset().
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 72dp; resolveSize gives way to an exact or smaller size from the parent.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ring = 4 * density;
        // Inset by half the stroke so the ring is not cut at the view's edge.
        float radius = Math.min(cx, cy) - ring / 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx, cy, radius, paint);
        // A zero maximum skips the arc. Sweep example: 7500 of 15000 ms gives 180 degrees
        // clockwise from 12 o'clock.
        if (elapsed > 0 && maxRecordTime > 0) {
            paint.setColor(accent);
            arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(arcBounds, -90, 360f * elapsed / maxRecordTime, false, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(accent);
        if (state == RECORDING) {
            // A rounded square while recording, as a stop sign.
            float half = radius * 0.4f;
            arcBounds.set(cx - half, cy - half, cx + half, cy + half);
            canvas.drawRoundRect(arcBounds, 4 * density, 4 * density, paint);
        } else {
            // The dot ends 1.5 ring widths inside the ring's inner edge, leaving a visible gap.
            canvas.drawCircle(cx, cy, radius - ring * 2, paint);
        }
    }

    /** Listener of the video recorder screen. */
    public interface OnRecordListener {
        void onRecordStart();

        void onRecordPause();

        void onRecordResume();

        /** Elapsed recording time in milliseconds. */
        void onRecordProgress(long elapsedMs);

        /** The maximum time was reached. */
        void onRecordFinish();

        /** The user stopped after the minimum time. */
        void onRecordStop();
    }

    /** Listener of the voice recorder screen. */
    public interface OnRecordStateChangedListener {
        void onRecordStart();

        /** Elapsed recording time in milliseconds. */
        void onRecordTick(long elapsedMs);

        /** Tapped before the minimum time; recording goes on. */
        void onRecordHint();

        /** The user stopped after the minimum time. */
        void onRecordCancel();

        /** The maximum time was reached. */
        void onRecordFinish();

        void onRecordReset();
    }
}
