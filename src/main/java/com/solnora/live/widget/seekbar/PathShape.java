package com.solnora.live.widget.seekbar;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import app.widget.drawable.TintedShapeDrawable;

/**
 * The seek bar's value balloon: a circle filling the top of the bounds that narrows to a point at
 * the bottom centre. The path is convex, so it can also serve as a view outline.
 */
public class PathShape extends TintedShapeDrawable {
    public final Path path = new Path();

    public PathShape(ColorStateList colorStateList) {
        super(colorStateList);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path.reset();
        float r = bounds.width() / 2f;
        float cx = bounds.centerX();
        float cy = bounds.top + r;
        float tipY = bounds.bottom;
        float d = tipY - cy;
        // d <= r means the bounds are no taller than they are wide; then the tip would fall inside
        // the circle, so only the circle is drawn.
        if (d <= r) {
            path.addCircle(cx, cy, r, Path.Direction.CW);
            return;
        }
        // The sides run from the tip to the points where they touch the circle.
        double half = Math.toDegrees(Math.acos(r / d));
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        path.moveTo(cx, tipY);
        // Angles run clockwise from the +x axis, so 90 is straight down. The arc leaves out the
        // 2*half part facing the tip. arcTo adds the line from the tip to the arc, and close adds
        // the other side.
        path.arcTo(oval, (float) (90 + half), (float) (360 - 2 * half), false);
        path.close();
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        canvas.drawPath(path, paint);
    }
}
