/*
 * Draws a piece of text as a Drawable whose intrinsic size is the measured size of that text. The
 * constructor reads the theme's text appearance for size, typeface, style and colour, and applies
 * them to one TextPaint. The setters for text, alignment and typeface re-measure through
 * updateLayout, which rebuilds the StaticLayout and resets the bounds. Colour follows the
 * drawable's state through updateColor.
 */
package app.moment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;

/**
 * 文本样式可绘制
 */
public class TextAppearanceDrawable extends Drawable {
    /**
     * Looked up on the theme to find the resource id of the current text appearance style.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = new int[]{
            android.R.attr.textAppearance,
    };
    /**
     * The constructor's switch uses positions in this array: 0 is size, 1 typeface, 2 style and 3
     * colour. Reordering the array means changing those cases.
     */
    public static final int[] TEXT_ATTRS = new int[]{
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
    };
    public Resources resources;
    /**
     * Holds the size measured by updateLayout, but onBoundsChange overwrites it, so the intrinsic
     * width and height then report the last bounds set from outside.
     */
    public Rect bounds;
    public TextPaint paint;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public CharSequence text = "";
    public StaticLayout layout;
    public ColorStateList textColor;

    public TextAppearanceDrawable(Context context) {
        resources = context.getResources();
        bounds = new Rect();

        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = resources.getDisplayMetrics().density;
        paint.setDither(true);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
        // A value of -1 means the theme sets no text appearance; then no style is read and every
        // default below applies.
        int appearanceId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        if (appearanceId != -1) {
            typedArray = context.obtainStyledAttributes(appearanceId, TEXT_ATTRS);
        } else {
            typedArray = null;
        }

        // This is a pixel value, compared below with the paint's size, which is also in pixels.
        int textSize = 12; // by default
        int typefaceIndex = -1;
        int styleIndex = -1;

        if (typedArray != null) {
            // Only attributes actually present in the style are visited, so absent ones keep their
            // defaults.
            for (int i = 0; i < typedArray.getIndexCount(); i++) {
                int textAttr = typedArray.getIndex(i);
                switch (textAttr) {
                    default:
                        break;
                    case 0:
                        textSize = typedArray.getDimensionPixelSize(textAttr, textSize);
                        break;
                    case 3:
                        textColor = typedArray.getColorStateList(textAttr);
                        break;
                    case 1:
                        typefaceIndex = typedArray.getInt(textAttr, typefaceIndex);
                        break;
                    case 2:
                        styleIndex = typedArray.getInt(textAttr, styleIndex);
                        break;
                }
            }
            typedArray.recycle();
        }
        // Black is the fallback when the style gives no colour.
        if (textColor == null) {
            textColor = ColorStateList.valueOf(Color.BLACK);
        }
        // The colour is applied for the drawable's current state before anything is drawn.
        updateColor(getState());

        // Re-measuring is skipped when the paint already has this size.
        if (textSize != paint.getTextSize()) {
            paint.setTextSize(textSize);
            updateLayout();
        }

        Typeface typeface = null;
        // Values follow the android:typeface enum: 1 is sans serif, 2 serif and 3 monospace. Any
        // other value leaves the default typeface.
        switch (typefaceIndex) {
            case 1:
                typeface = Typeface.SANS_SERIF;
                break;
            case 2:
                typeface = Typeface.SERIF;
                break;
            case 3:
                typeface = Typeface.MONOSPACE;
                break;
        }
        if (styleIndex > 0) {
            if (typeface == null) {
                typeface = Typeface.defaultFromStyle(styleIndex);
            } else {
                typeface = Typeface.create(typeface, styleIndex);
            }

            applyTypeface(typeface);
            int typefaceStyle = typeface != null ? typeface.getStyle() : 0;
            // Style bits that the chosen typeface cannot provide are faked. For example, style 3
            // (bold and italic) on a typeface whose style is 1 gives need 2, so bold is not faked
            // and the text is skewed by -0.25 for italic.
            int need = styleIndex & ~typefaceStyle;
            paint.setFakeBoldText((need & Typeface.BOLD) != 0);
            paint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
        } else {
            // When no style is asked for, any earlier faked bold or skew is cleared.
            paint.setFakeBoldText(false);
            paint.setTextSkewX(0);
            applyTypeface(typeface);
        }
    }

    /**
     * Measures the text as one unwrapped line: the width passed to StaticLayout is the text's
     * desired width, so only explicit line breaks add lines. The layout's width and height become
     * the bounds, and invalidateSelf asks for a redraw.
     */
    public final void updateLayout() {

        // Firstly, obtain the exactly width for current text.
        float textWidth = Layout.getDesiredWidth(text, paint);

        // Sencondly, obtain the exactly height
        layout = new StaticLayout(text, paint, (int) textWidth, alignment, 1.0f, 0.0f, true);

        int textHeight = layout.getHeight();
        textWidth = layout.getWidth();

        bounds.set(0, 0, (int) textWidth, textHeight);

        invalidateSelf();
    }

    /**
     * Replaces the text and measures it again, so the intrinsic size follows the new text.
     */
    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        updateLayout();
    }

    public void setAlignment(Layout.Alignment alignment) {
        // Re-measures only when the alignment actually changes.
        if (this.alignment != alignment) {
            this.alignment = alignment;
            updateLayout();
        }
    }

    /**
     * The colour for the drawable's current state is applied at once.
     */
    public void setTextColor(ColorStateList color) {
        textColor = color;
        updateColor(getState());
    }

    public void applyTypeface(Typeface typeface) {
        // Only a different typeface instance triggers a new measurement, since glyph widths depend
        // on it.
        if (paint.getTypeface() != typeface) {
            paint.setTypeface(typeface);
            updateLayout();
        }
    }

    public final boolean updateColor(int[] stateSet) {
        // White is used when the list has no colour for this state. The method returns true only
        // when the paint colour changed, and onStateChange passes that on so the drawable is
        // redrawn.
        int color = textColor.getColorForState(stateSet, Color.WHITE);
        if (paint.getColor() != color) {
            paint.setColor(color);
            return true;
        }

        return false;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Draws at the canvas origin; the bounds' left and top offsets are not applied here.
        layout.draw(canvas);
    }

    @Override
    public int getIntrinsicHeight() {
        // An empty rectangle reports -1, which means there is no intrinsic size.
        return bounds.isEmpty() ? -1 : bounds.bottom - bounds.top;
    }

    @Override
    public int getIntrinsicWidth() {
        return bounds.isEmpty() ? -1 : bounds.right - bounds.left;
    }

    @Override
    public int getOpacity() {
        return paint.getAlpha();
    }

    @Override
    public boolean isStateful() {
        // The drawable is stateful only if the colour list varies by state.
        return textColor.isStateful();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        this.bounds.set(bounds);
    }

    @Override
    public boolean onStateChange(int[] state) {
        return updateColor(state);
    }

    @Override
    public void setAlpha(int alpha) {
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (paint.getColorFilter() != colorFilter) {
            paint.setColorFilter(colorFilter);
        }
    }
}
