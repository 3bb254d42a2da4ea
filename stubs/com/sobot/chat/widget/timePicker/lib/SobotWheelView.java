// Stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry serves: a wheel picker that shows
// the adapter's items around the selected one, scrolls by dragging and reports the selected index.
package com.sobot.chat.widget.timePicker.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.sobot.chat.widget.timePicker.adapter.SobotNumericWheelAdapter;
import com.sobot.chat.widget.timePicker.listener.SobotOnItemSelectedListener;

/**
 * Scrolls only while dragged; the library wheel also keeps scrolling with momentum after a fling
 * and eases into place.
 */
public class SobotWheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private SobotNumericWheelAdapter adapter;
    private SobotOnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic = true;
    private float textSize;
    private float downY;
    private float dragOffset;

    public SobotWheelView(Context context) {
        this(context, null);
    }

    public SobotWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        setTextSize(16);
    }

    public void setAdapter(SobotNumericWheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(SobotOnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        return textSize * 2;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + offset * itemHeight + dragOffset;
            textPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps to the nearest row with no momentum: a drag 1.6 row heights upward
                // gives round(1.6) = 2 steps forward, and 0.4 rows gives none.
                int steps = Math.round(-(event.getY() - downY) / itemHeight());
                dragOffset = 0;
                select(currentItem + steps);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        currentItem = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
