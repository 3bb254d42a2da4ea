/*
 * Draws an emoji image inline in text as a square whose side is the paint's line spacing, with its
 * top placed at the text's ascent. The sized drawable is kept behind a weak reference and rebuilt
 * after it is collected. getSize reports the square's width while keeping the line's own font
 * metrics. draw falls back to plain text when the span's text begins with an ellipsis character.
 */
package app.emoticon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class EmoticonSpan extends ImageSpan {
    public static final char[] ELLIPSIS = {'\u2026'};
    public static final char[] LEADER = {'\u2025'};
    public WeakReference<Drawable> cachedDrawable;

    public EmoticonSpan(Drawable drawable) {
        super(drawable);
    }

    public final Drawable getCachedDrawable(Paint paint) {
        Drawable drawable = null;
        if (cachedDrawable != null) {
            drawable = (Drawable)this.cachedDrawable.get();
        }

        if (drawable == null) {
            drawable = this.getDrawable();
            // Paint.getFontMetricsInt(null) returns the recommended line spacing, which is used
            // for both width and height.
            drawable.setBounds(new Rect(0, 0, paint.getFontMetricsInt((Paint.FontMetricsInt)null), paint.getFontMetricsInt((Paint.FontMetricsInt)null)));
            this.cachedDrawable = new WeakReference(drawable);
        }

        return (Drawable)drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        String s = text.toString().substring(start, end);
        // 如果有出现省略号等字符
        if (ELLIPSIS[0] == s.charAt(0) || LEADER[0] == s.charAt(0)) {
            // 正常绘制
            canvas.save();
            canvas.drawText(s, x, (float)y, paint);
            canvas.restore();
        } else {

            // 将其替换为图片
            Drawable drawable = this.getCachedDrawable(paint);
            canvas.save();
            Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
            paint.getFontMetricsInt(fm);
            // The ascent is negative, so translating to baseline plus ascent puts the image's top
            // at the top of the glyphs.
            canvas.translate(x, (float)(y + fm.ascent));
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = this.getCachedDrawable(paint);
        Rect rect = d.getBounds();
        // Copying the paint's metrics keeps the line height unchanged by the image. The returned
        // width equals the square's side.
        if (fm != null) {
            Paint.FontMetricsInt pfm = new Paint.FontMetricsInt();
            paint.getFontMetricsInt(pfm);
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }

        return rect.right;
    }
}
