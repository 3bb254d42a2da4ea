/*
 * Draws its background from layout attributes in the same way as its ConstraintLayout counterpart.
 * Parsing fills the public fields from StyleableIds.attrGroup10, and each onMeasure pass copies
 * those fields into one GradientDrawable and sets it as the background. This class differs only in
 * how it chooses between a gradient and a solid fill, which it does through a single flag. Without
 * an AttributeSet the field defaults are used.
 */
package com.solnora.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import app.main.handlers.StyleableIds;

public class ShapeRelativeLayout extends RelativeLayout {

    public float elevation = 4;
    public int shape = 0;
    public int solidColor = 0;
    public int cornerRadius = 0;
    /**
     * -1 selects a uniform radius; other values are read as a corner mask of 0x01, 0x02, 0x04 and
     * 0x08.
     */
    public int cornerPosition = -1;
    public int startColor = 0x0;
    public int endColor = 0x0;
    public int gradientOrientation = 0;
    public boolean hasElevation = false;
    private boolean gradientFromAttrs = false;

    public GradientDrawable background;

    /**
     * Each set bit writes the radius into one x,y pair. For example, mask 0x0C with radius 8 gives
     * [0,0,0,0,8,8,8,8], which rounds only the bottom corners.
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
     * Checks that all bits of expected are present: the OR adds nothing only if they already are.
     */
    public final boolean hasFlag(int flags, int expected) {
        return (flags | expected) == flags;
    }

    public final void parseAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.attrGroup10);
        shape = typedArray.getInt(5, 0);
        solidColor = typedArray.getColor(3, -1);
        // stroke color and width are read but not applied
        typedArray.getColor(7, 0x0);
        typedArray.getDimensionPixelSize(8, 0);
        cornerRadius = typedArray.getDimensionPixelSize(1, 0);
        cornerPosition = typedArray.getInt(0, -1);
        // Both colours default to -1, opaque white, when absent.
        startColor = typedArray.getColor(6, -1);
        endColor = typedArray.getColor(2, -1);
        // Only true when the layout gives both ends. If only the start is given, the end keeps its
        // -1 default, this flag is false, and the solid colour is drawn.
        gradientFromAttrs = typedArray.hasValue(6) && typedArray.hasValue(2);
        gradientOrientation = typedArray.getColor(4, 0);
        hasElevation = typedArray.getBoolean(9, false);
        typedArray.recycle();
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before onMeasure runs, since every pass writes into it.
        background = new GradientDrawable();
        parseAttributes(context, attrs);
    }

    public ShapeRelativeLayout(Context context) {
        super(context);
        background = new GradientDrawable();
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = new GradientDrawable();
        parseAttributes(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // A gradient is drawn when both colours came from the layout, or when both ends differ
        // from -1.
        if (gradientFromAttrs || (startColor != -1 && endColor != -1)) {
            background.setColors(new int[]{startColor, endColor});

            // Any other orientation value leaves the drawable's current orientation.
            if (gradientOrientation == 0) {
                background.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            } else if (gradientOrientation == 1) {
                background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            }
        } else {
            background.setColor(solidColor);
        }

        // Values above 3 keep the previous shape.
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
            // A pixel-unit conversion is an identity, so the stored pixel radius passes through
            // unchanged.
            background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, cornerRadius, getResources().getDisplayMetrics()));
        } else {
            background.setCornerRadii(getCornerRadiusByPosition());
        }

        setBackground(background);
        // setElevation runs only when the flag is set.
        if (hasElevation) {
            setElevation(elevation);
        }
    }
}
