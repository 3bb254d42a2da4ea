/*
 * Fills its whole bounds with the tint color chosen by TintedShapeDrawable, so the rectangle
 * follows state and alpha changes.
 */
package app.widget.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class RectShapeDrawable extends TintedShapeDrawable {
    public RectShapeDrawable(ColorStateList colorStateList) {
        super(colorStateList);
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, paint);
    }
}
