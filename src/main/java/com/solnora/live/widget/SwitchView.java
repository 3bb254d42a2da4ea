package com.solnora.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch that reports changes through a CompoundButton listener and can also be set from
 * code without reporting (setCheckedNoEvent), for states that come from the server.
 */
public class SwitchView extends SwitchCompat {
    public CompoundButton.OnCheckedChangeListener checkedListener;

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Kept here so setCheckedNoEvent can put the listener back; CompoundButton offers no
        // getter for it.
        checkedListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /** Sets the state without calling the listener. */
    public void setCheckedNoEvent(boolean checked) {
        CompoundButton.OnCheckedChangeListener listener = checkedListener;
        // Cleared through super so that checkedListener keeps the listener that is restored
        // afterwards.
        super.setOnCheckedChangeListener(null);
        // No event fires here, and setting the state it already has changes nothing.
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
