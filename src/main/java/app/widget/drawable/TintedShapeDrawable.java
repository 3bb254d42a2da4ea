/*
 * Base for drawables that paint one shape in a color picked from a ColorStateList by the current
 * state. setState updates the cached color and redraws only when the color changes. draw puts that
 * color and the combined alpha on a shared anti-aliased paint, then hands the paint to drawShape
 * for the subclass to paint.
 */
package app.widget.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public abstract class TintedShapeDrawable extends Drawable {
    public ColorStateList colorStateList;
    public final Paint paint;
    public int currentColor;
    public int alpha = 255;

    public TintedShapeDrawable(ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
        currentColor = colorStateList.getDefaultColor();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so shape edges are smoothed.
        paint = new Paint(1);
    }

    public void setColorStateList(ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
        currentColor = colorStateList.getDefaultColor();
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the shape need not cover its bounds and its alpha
        // may be partial.
        return -3;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(currentColor);
        // combine the color's own alpha with the drawable's alpha
        paint.setAlpha((alpha + (alpha >> 7)) * Color.alpha(currentColor) >> 8);
        drawShape(canvas, paint);
    }

    public abstract void drawShape(Canvas canvas, Paint paint);

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public boolean isStateful() {
        // Reporting stateful whenever the color list is stateful lets the view deliver state
        // changes to setState.
        return colorStateList.isStateful() || super.isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public boolean setState(int[] stateSet) {
        boolean superRet = super.setState(stateSet);
        boolean colorChanged = false;
        // When no state in the list matches, getColorForState returns currentColor, so the color
        // stays put and no redraw is requested.
        int newColor = colorStateList.getColorForState(stateSet, currentColor);
        if (newColor != currentColor) {
            colorChanged = true;
            currentColor = newColor;
            invalidateSelf();
        }
        // Returns true if either the color or the base state handling changed, which tells the
        // caller a redraw is needed.
        return colorChanged || superRet;
    }
}
