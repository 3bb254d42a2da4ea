/*
 * Paints its own background from layout attributes. The constructors that take an AttributeSet
 * read shape, colours, corner radius, corner mask and an elevation switch into public fields.
 * Every onMeasure pass then writes those fields into the single GradientDrawable and sets it as
 * the background, so field changes made from code show on the next measure. The Context-only
 * constructor skips parsing, so the field defaults apply.
 */
package com.solnora.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.handlers.StyleableIds;

public class ShapeConstraintLayout extends ConstraintLayout {

    public float elevation = 4;
    public int shape = 0;
    public int solidColor = 0;
    public int cornerRadius = 0;
    /**
     * -1 means one radius for every corner; any other value is a corner bit mask.
     */
    public int cornerPosition = -1;
    public int startColor = 0x0;
    public int endColor = 0x0;
    public int gradientOrientation = 0;
    public boolean hasElevation = false;
    private boolean startColorSet = false;
    private boolean endColorSet = false;

    public GradientDrawable background;

    /**
     * Fills the eight values setCornerRadii expects, an x,y pair per corner in the order top-left,
     * top-right, bottom-right, bottom-left. For example, cornerPosition 0x03 with cornerRadius 12
     * gives [12,12,12,12,0,0,0,0], which rounds only the top edge.
     */
    private float[] getCornerRadiusByPosition() {
        float[] radius = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        if (hasFlag(cornerPosition, 0x01)) {
            radius[0] = cornerRadius;
            radius[1] = cornerRadius;
        }
        if (hasFlag(cornerPosition, 0x02)) {
            radius[2] = cornerRadius;
            radius[3] = cornerRadius;
        }
        if (hasFlag(cornerPosition, 0x04)) {
            radius[4] = cornerRadius;
            radius[5] = cornerRadius;
        }
        if (hasFlag(cornerPosition, 0x08)) {
            radius[6] = cornerRadius;
            radius[7] = cornerRadius;
        }
        return radius;
    }

    /**
     * True only when every bit of expected is set in flags. With flags 0x05, expected 0x04 gives
     * 0x05 == 0x05, which is true, while 0x02 gives 0x07, which is false.
     */
    public final boolean hasFlag(int flags, int expected) {
        return (flags | expected) == flags;
    }

    public final void parseAttributes(Context context, AttributeSet attributeSet) {
        // The indexes are positions within StyleableIds.attrGroup9. The array is recycled at the
        // end because the framework pools it.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.attrGroup9);
        shape = typedArray.getInt(5, 0);
        solidColor = typedArray.getColor(3, -1);
        // stroke color and width are read but not applied
        typedArray.getColor(7, 0x0);
        typedArray.getDimensionPixelSize(8, 0);
        cornerRadius = typedArray.getDimensionPixelSize(1, 0);
        cornerPosition = typedArray.getInt(0, -1);
        startColor = typedArray.getColor(6, -1);
        endColor = typedArray.getColor(2, -1);
        // hasValue tells an explicit white apart from the -1 default that getColor returns for a
        // missing attribute.
        startColorSet = typedArray.hasValue(6);
        endColorSet = typedArray.hasValue(2);
        gradientOrientation = typedArray.getColor(4, 0);
        hasElevation = typedArray.getBoolean(9, false);
        typedArray.recycle();
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created before parsing, because onMeasure dereferences it on the first pass.
        background = new GradientDrawable();
        parseAttributes(context, attrs);
    }

    public ShapeConstraintLayout(Context context) {
        super(context);
        background = new GradientDrawable();
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        background = new GradientDrawable();
        parseAttributes(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // A gradient is used only when both ends are set; an opaque white colour given in the
        // layout counts as set.
        if ((startColor != -1 || startColorSet) && (endColor != -1 || endColorSet)) {
            // With the Context-only constructor both colours stay 0, which is not -1, so this
            // branch runs and draws a transparent gradient.
            background.setColors(new int[]{startColor, endColor});

            // Values other than 0 and 1 keep the drawable's current orientation.
            if (gradientOrientation == 0) {
                background.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            } else if (gradientOrientation == 1) {
                background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            }
        } else {
            background.setColor(solidColor);
        }

        // Unknown values keep the drawable's current shape.
        if (shape == 0) {
            background.setShape(GradientDrawable.RECTANGLE);
        } else if (shape == 1) {
            background.setShape(GradientDrawable.OVAL);
        } else if (shape == 2) {
            background.setShape(GradientDrawable.LINE);
        } else if (shape == 3) {
            background.setShape(GradientDrawable.RING);
        }

        if (cornerPosition == -1) {
            // COMPLEX_UNIT_PX returns the value unchanged, so the pixel size read during parsing
            // is used as is.
            background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, cornerRadius, getResources().getDisplayMetrics()));
        } else {
            background.setCornerRadii(getCornerRadiusByPosition());
        }

        setBackground(background);
        // The value is in pixels; when the flag is false the view's elevation is left alone.
        if (hasElevation) {
            setElevation(elevation);
        }
    }
}
