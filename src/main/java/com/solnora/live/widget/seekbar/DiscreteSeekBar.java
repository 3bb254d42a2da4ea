/*
 * Maps between an integer value in 0..maxValue and an x position on a track inset 12dp from each
 * padded edge. moveTo turns a touch x into a rounded value, and onDraw turns the value back into a
 * thumb x; both use trackLeft and trackRight, so the two agree. The dragging flag is set on touch
 * down and cleared on up or cancel, and it decides whether the balloon with the number is drawn.
 * Touch changes reach the listener with fromUser true, between onStartTrackingTouch and
 * onStopTrackingTouch; setProgress reports with fromUser false.
 */
package com.solnora.live.widget.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solnora.live.R;

import app.widget.drawable.AnimatedCircleDrawable;
import app.widget.drawable.RectShapeDrawable;

/**
 * Seek bar over whole values from 0 to its maximum (100). While the thumb is dragged a balloon
 * above it shows the value.
 */
public class DiscreteSeekBar extends View {
    /**
     * This is the upper end of the range; onDraw divides by max(1, maxValue), so a zero maximum
     * does not divide by zero.
     */
    public int maxValue = 100;
    /**
     * setProgress and moveTo both keep it within 0..maxValue.
     */
    public int value;
    /**
     * True from touch down until up or cancel; only then is the balloon drawn.
     */
    public boolean dragging;
    public OnProgressChangeListener listener;

    public final float density;
    public final RectShapeDrawable track;
    public final RectShapeDrawable scrubber;
    public final AnimatedCircleDrawable thumb;
    public final PathShape marker;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        int accent = context.getResources().getColor(R.color.b2);
        track = new RectShapeDrawable(ColorStateList.valueOf(0xFFBDBDBD));
        scrubber = new RectShapeDrawable(ColorStateList.valueOf(accent));
        thumb = new AnimatedCircleDrawable(ColorStateList.valueOf(accent), dp(16));
        marker = new PathShape(ColorStateList.valueOf(accent));
        // The callbacks let the drawables ask this view to redraw; verifyDrawable must accept the
        // same four drawables.
        for (Drawable d : new Drawable[]{track, scrubber, thumb, marker}) {
            d.setCallback(this);
        }
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // This is 12sp, so the label follows the user's font scale.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to value (kept within 0..max); the listener hears it as not from the user. */
    public void setProgress(int progress) {
        // Out-of-range input is clamped; with a maximum of 100, setProgress(150) gives 100 and -5
        // gives 0.
        int newValue = Math.max(0, Math.min(maxValue, progress));
        // An unchanged value neither calls the listener nor redraws.
        if (newValue != value) {
            value = newValue;
            if (listener != null) {
                listener.onProgressChanged(this, value, false);
            }
            invalidate();
        }
    }

    private int dp(float v) {
        // Rounds to the nearest pixel; at density 2.625, dp(12) = (int) 32.0 = 32.
        return (int) (v * density + 0.5f);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == track || who == scrubber || who == thumb || who == marker || super.verifyDrawable(who);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for the balloon (32dp) above the thumb row (24dp).
        int height = dp(56) + getPaddingTop() + getPaddingBottom();
        // getDefaultSize uses the full parent width under both at-most and exact specs, so the bar
        // stretches to fill; 200dp applies only when the width is unspecified. The height uses
        // resolveSize, which keeps the 56dp unless the parent allows less.
        setMeasuredDimension(getDefaultSize(dp(200), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        // The 12dp inset equals the thumb radius, so the thumb stays inside the padding at both
        // ends.
        return getPaddingLeft() + dp(12);
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - dp(12);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        // The track centre lies 12dp above the bottom padding, the middle of the 24dp thumb row.
        int cy = getHeight() - getPaddingBottom() - dp(12);
        // Worked example: left 32, right 432 and value 25 of 100 give 32 + 400 * 25 / 100 = 132.
        int thumbX = (int) (left + (right - left) * value / Math.max(1, maxValue));
        // The track is 2dp tall across the full width; the scrubber is 4dp tall and runs only from
        // the left end to the thumb.
        track.setBounds((int) left, cy - dp(1), (int) right, cy + dp(1));
        scrubber.setBounds((int) left, cy - dp(2), thumbX, cy + dp(2));
        thumb.setBounds(thumbX - dp(12), cy - dp(12), thumbX + dp(12), cy + dp(12));
        track.draw(canvas);
        scrubber.draw(canvas);
        thumb.draw(canvas);
        if (dragging) {
            // The 28x34dp balloon sits directly on top of the thumb's upper edge.
            int top = cy - dp(12) - dp(34);
            marker.setBounds(thumbX - dp(14), top, thumbX + dp(14), top + dp(34));
            marker.draw(canvas);
            // The balloon's round part has radius 14dp, so its centre is 14dp below the top.
            // Subtracting half of descent plus ascent centres the digits on that point.
            float textY = top + dp(14) - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(value), thumbX, textY, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The flag is set before moveTo, so the first redraw already shows the balloon.
                dragging = true;
                if (getParent() != null) {
                    // This stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // The thumb jumps straight to the touch point on down, not only after a move.
                moveTo(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final x is applied before the drag ends, so the value the listener reads in
                // onStopTrackingTouch matches the lift point.
                moveTo(event.getX());
                dragging = false;
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float left = trackLeft();
        // max(1, …) avoids dividing by zero or a negative width when the view is narrower than the
        // two insets.
        float width = Math.max(1, trackRight() - left);
        // The fraction is clamped, so a touch left of the track gives 0 and a touch right of it
        // gives maxValue.
        float fraction = Math.max(0, Math.min(1, (x - left) / width));
        // Worked example: left 32, width 400 and x 235 give a fraction of 0.5075, which is 50.75
        // of 100 and rounds to 51.
        int newValue = Math.round(fraction * maxValue);
        if (newValue != value) {
            value = newValue;
            if (listener != null) {
                listener.onProgressChanged(this, value, true);
            }
            invalidate();
        }
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }
}
