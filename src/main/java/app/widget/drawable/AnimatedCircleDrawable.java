/*
 * Tinted drawable that paints a filled circle of fixed diameter centered in its bounds, with a
 * hidden flag that suppresses drawing. hideRunnable hides the circle and clears running. stop
 * cancels any pending hideRunnable and makes the circle visible again.
 */
package app.widget.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class AnimatedCircleDrawable extends TintedShapeDrawable implements Animatable {
    public final int size;
    public boolean running;
    public boolean hidden;
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hidden = true;
            invalidateSelf();
            running = false;
        }
    };

    public AnimatedCircleDrawable(ColorStateList colorStateList, int size) {
        super(colorStateList);
        this.size = size;
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        if (!hidden) {
            Rect bounds = getBounds();
            // The radius uses integer division, so an odd size rounds down: a size of 15 gives a
            // radius of 7.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), size / 2, paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        // Intrinsic width and height both equal size, so the drawable reports a square of that
        // diameter.
        return size;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }



    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        hidden = false;
        running = false;
        // Removing the scheduled runnable keeps a pending hide from firing after stop has shown
        // the circle.
        unscheduleSelf(hideRunnable);
        invalidateSelf();
    }
}
