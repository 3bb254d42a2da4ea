package com.solnora.live.widget;

import android.widget.CompoundButton;

/**
 * Forwards switch changes to the owning row's listener.
 */
public class SwitchItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchItemView view;

    public SwitchItemCheckListener(SwitchItemView switchItemView) {
        view = switchItemView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Does nothing if no listener has been set on the row.
        if (view.checkListener != null) {
            view.checkListener.onSwitchChanged(view, checked);
        }
    }
}
