/*
 * Draws a row of stars and turns the x position of a touch into a whole-star rating. gap() and
 * starSize() are shared by measuring, drawing and touch handling, so the touch cells match the
 * drawn stars. The rating field is the state they share: touches write it and call invalidate(),
 * and onDraw reads it to pick each star's colour.
 */
package com.solnora.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars the user rates by touching or sliding; whole stars only. It starts full.
 * The listener hears each change while touching, and the final rating when the finger lifts.
 */
public class RatingBar extends View {
    /**
     * Sets the number of stars measured, drawn and allowed as the highest rating from touch.
     */
    public static final int STAR_COUNT = 5;

    /**
     * It is a float, but touch only ever stores whole values from 1 to STAR_COUNT; onDraw fills
     * star i when i < rating, so a value like 2.5 would fill three stars.
     */
    public float rating = STAR_COUNT;
    public OnRatingChangeListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path star = new Path();
    public final int filledColor = 0xFFFFC107;
    public final int emptyColor = 0xFFDDDDDD;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The 4dp gap between stars, in pixels; at density 2 it is 8px.
     */
    private float gap() {
        return 4 * getResources().getDisplayMetrics().density;
    }

    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The width share per star after the four gaps. For example, width 200, no padding and
        // density 2 give (200 - 32) / 5 = 33.6, and that wins over a 48px height.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap() * (STAR_COUNT - 1)) / STAR_COUNT;
        // The max(0, …) keeps the size from going negative when the padding is larger than the
        // view.
        return Math.max(0, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is 24dp plus padding; resolveSize lets an exact or at-most height from the
        // parent override it.
        int height = resolveSize((int) (24 * getResources().getDisplayMetrics().density)
                + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int size = height - getPaddingTop() - getPaddingBottom();
        // The width fits five square stars at the resolved height; at density 2 with no limits
        // that is 48 * 5 + 8 * 4 = 272px.
        int width = (int) (size * STAR_COUNT + gap() * (STAR_COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // This centres the row vertically when the width, not the height, limits the star size.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // The shared path is rebuilt on each draw because the size can change between frames.
        buildStar(size);
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setColor(i < rating ? filledColor : emptyColor);
            // The save and restore undo each translate, so offsets do not build up from one star
            // to the next.
            int save = canvas.save();
            canvas.translate(getPaddingLeft() + i * (size + gap()), top);
            canvas.drawPath(star, paint);
            canvas.restoreToCount(save);
        }
    }

    /** A five-pointed star inside a size x size square. */
    private void buildStar(float size) {
        star.reset();
        float cx = size / 2;
        float cy = size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        // Ten points 36° apart, starting straight up at -90°, alternate between the outer radius
        // (tips) and 0.4 of it (notches).
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches on a disabled bar pass to other views.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // This keeps a scrolling parent from taking over while the finger slides along
                    // the stars.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                float cell = starSize() + gap();
                // The star under the finger is the cell count, rounded up. With a cell of 41.6px,
                // x = 50 gives ceil(1.2) = 2; a touch left of the first star gives 0 or less and
                // is clamped to 1, so touch never clears the rating.
                float stars = (float) Math.ceil((event.getX() - getPaddingLeft()) / cell);
                stars = Math.max(1, Math.min(STAR_COUNT, stars));
                // Moves inside the same star are ignored, so onTouchRatin fires only when the
                // value changes.
                if (stars != rating) {
                    rating = stars;
                    invalidate();
                    if (listener != null) {
                        listener.onTouchRatin(rating);
                    }
                }
                return true;
            // The rating is reported on lift even when this touch did not change it.
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onCheckRatin(rating);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnRatingChangeListener {
        /** The rating while the finger moves. */
        void onTouchRatin(float rating);

        /** The rating the user settled on. */
        void onCheckRatin(float rating);
    }
}
