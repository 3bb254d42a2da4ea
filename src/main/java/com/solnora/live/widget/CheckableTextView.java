package com.solnora.live.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import com.solnora.live.R;

/**
 * Text option that can be checked. The checked state is part of the drawable state, so selector
 * backgrounds and colours follow it; with plain colours the checked option turns bold and takes
 * the accent colour.
 */
public class CheckableTextView extends AppCompatTextView implements Checkable {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    public boolean checked;
    public final ColorStateList normalColors;

    public CheckableTextView(Context context) {
        this(context, null);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These are captured once, at construction. setChecked(false) restores these colours, not
        // any text colour set later.
        normalColors = getTextColors();
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
        // A stateful colour list already follows state_checked through refreshDrawableState. Only
        // plain colours are switched here by hand.
        if (!normalColors.isStateful()) {
            setTextColor(checked ? ColorStateList.valueOf(getResources().getColor(R.color.b2)) : normalColors);
            setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One slot is reserved for state_checked. mergeDrawableStates writes into spare room and
        // needs that extra slot.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
