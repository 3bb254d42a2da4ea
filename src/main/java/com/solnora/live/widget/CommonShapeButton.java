package com.solnora.live.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.solnora.live.R;

/**
 * Button drawn as a rounded pill filled with one colour. A plain colour background from XML
 * becomes the fill; otherwise the app's accent colour is used, with white text unless the layout
 * gives a text colour.
 */
public class CommonShapeButton extends AppCompatButton {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public final GradientDrawable shape = new GradientDrawable();
    public int fillColor;

    public CommonShapeButton(Context context) {
        this(context, null);
    }

    public CommonShapeButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CommonShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The XML background has to be read before setBackground replaces it. Only a plain colour
        // (a ColorDrawable) becomes the fill; any other drawable gives way to R.color.b2.
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            fillColor = ((ColorDrawable) background).getColor();
        } else {
            fillColor = context.getResources().getColor(R.color.b2);
        }
        // Only an android:textColor written on the tag itself counts here. A text colour from a
        // style or theme is replaced with white.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) {
            setTextColor(0xFFFFFFFF);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setAllCaps(false);
        // The corner radius stays 0 until onSizeChanged, so the pill is square-cornered before the
        // first layout.
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(fillColor);
        setBackground(shape);
        // The framework button's raise animation would draw a shadow under the flat pill.
        setStateListAnimator(null);
    }

    /** Changes the pill's colour; the shape and text are kept. */
    public void setFillColor(int color) {
        fillColor = color;
        shape.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height rounds the short sides into semicircles.
        shape.setCornerRadius(h / 2f);
    }
}
