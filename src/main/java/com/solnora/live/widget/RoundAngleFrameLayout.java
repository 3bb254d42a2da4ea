/*
 * Clips all child drawing to a rounded rectangle the size of the view. onSizeChanged rebuilds the
 * path and dispatchDraw applies it only around the children. The layout's own background is drawn
 * before dispatchDraw, so it stays square.
 */
package com.solnora.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout whose children are drawn inside a rectangle with rounded corners (8dp).
 */
public class RoundAngleFrameLayout extends FrameLayout {
    public final Path clipPath = new Path();
    public float radius;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The path covers the whole view in its own coordinates, with the same radius on each
        // corner.
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        // The clip sits between save and restoreToCount, so it is gone again for anything drawn
        // after the children.
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
