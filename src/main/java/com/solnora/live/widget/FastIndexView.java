/*
 * letters is shared by drawing and touch: onDraw and onTouchEvent work out the same cell height
 * and top offset from it, so a touch at a given Y maps to the letter drawn there. touchedIndex
 * marks the letter under the finger, which is drawn bold in the accent colour until release resets
 * it.
 */
package com.solnora.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solnora.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical bar of index letters beside a sorted list. Touching or sliding over a letter reports it
 * so the list can jump to its section. The owner fills letters and then invalidates.
 */
public class FastIndexView extends View {
    public final List<String> letters = new ArrayList<>();
    public OnIndexChangeListener listener;
    /**
     * -1 while nothing is touched.
     */
    public int touchedIndex = -1;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int textColor = 0xFF666666;
    public final int touchedColor;

    public FastIndexView(Context context) {
        this(context, null);
    }

    public FastIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11sp converted to pixels.
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        touchedColor = context.getResources().getColor(R.color.b2);
    }

    public void setListener(OnIndexChangeListener listener) {
        this.listener = listener;
    }

    private float cellHeight() {
        // At least 1, so an empty list does not divide by zero.
        int count = Math.max(1, letters.size());
        // Letters keep a readable spacing near the top when there are only a few of them.
        float natural = paint.getTextSize() * 1.6f;
        float available = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count;
        // With text size 33px the natural height is 52.8; 26 letters in 600px allow 23.08 each, so
        // 23.08 is used. Five letters get 52.8 and are centred as a group.
        return Math.min(natural, available);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        // Centres the column vertically; onTouchEvent uses the same formula.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - cell * letters.size()) / 2;
        float x = getWidth() / 2f;
        // ascent is negative and descent positive, so this baseline centres the glyphs in their
        // cell.
        float baseline = cell / 2 - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == touchedIndex ? touchedColor : textColor);
            paint.setFakeBoldText(i == touchedIndex);
            canvas.drawText(letters.get(i), x, top + cell * i + baseline, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters the touch is not consumed and passes on, and no letter lookup is
        // attempted.
        if (letters.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = cellHeight();
                float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - cell * letters.size()) / 2;
                // With cells of 23 and top 0, Y 100 gives index 4. Touches above the first letter
                // or below the last clamp to the first or last letter.
                int index = (int) ((event.getY() - top) / cell);
                index = Math.max(0, Math.min(letters.size() - 1, index));
                // Sliding within one letter does not repeat the callback.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onIndexChanged(letters.get(index));
                    }
                }
                // Consuming ACTION_DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release clears the highlight without telling the listener.
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnIndexChangeListener {
        void onIndexChanged(String letter);
    }
}
