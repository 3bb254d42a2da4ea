/*
 * Draws outlined text by painting the same text twice: first with strokeColor and a thick
 * FILL_AND_STROKE stroke, then with fillColor and no stroke on top. The two colours come from the
 * styled attributes at indexes 0 and 1 of StyleableIds.attrGroup12.
 */
package com.solnora.live.widget.giftani;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.reflect.Field;

import app.main.handlers.StyleableIds;

public class StrokeTextView extends TextView{

    public boolean strokeEnabled = true;
    public int fillColor;
    public int strokeColor;
    public TextPaint strokePaint;

    public StrokeTextView(Context paramContext, AttributeSet paramAttributeSet){
        super(paramContext, paramAttributeSet);
        // getPaint gives the TextView's own paint, so the width, style and colour set on it here
        // change what super.onDraw draws.
        strokePaint = getPaint();
        TypedArray a = paramContext.obtainStyledAttributes(paramAttributeSet, StyleableIds.attrGroup12);
        fillColor = a.getColor(0, 0xffffff);
        strokeColor = a.getColor(1, 0xffffff);
    }

    /**
     * 利用原生API的东西
     */
    private void setTextColorUseReflection(int paramInt)
    {
        try
        {
            // Writes TextView's current text colour field directly rather than calling
            // setTextColor, which would request another redraw from inside onDraw. Failures are
            // only printed, and the paint colour below is set either way.
            Field localField = TextView.class.getDeclaredField("mCurTextColor");
            localField.setAccessible(true);
            localField.set(this, paramInt);
            localField.setAccessible(false);
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        strokePaint.setColor(paramInt);
    }

    @Override
    public void onDraw(Canvas paramCanvas){
        if (strokeEnabled){
            setTextColorUseReflection(strokeColor);//描边颜色
            // A 5 px stroke with FILL_AND_STROKE widens each glyph by half the width on every
            // side, forming the outline.
            strokePaint.setStrokeWidth(5.0F);//大小
            strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            super.onDraw(paramCanvas);
            setTextColorUseReflection(fillColor);//填充颜色
            strokePaint.setStrokeWidth(0.0F);//不加这个不能实现内部不描边
            strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        // With strokeEnabled off this is the only pass, using whatever colour and stroke the paint
        // already holds.
        super.onDraw(paramCanvas);
    }
}
