/*
 * Click listener that turns the given switch on for any click, without toggling: a checked switch
 * stays checked.
 */
package app.util;

import android.view.View;

import com.solnora.live.widget.SwitchView;

public class SwitchCheckClickListener implements View.OnClickListener {

    public final SwitchView switchView;

    public SwitchCheckClickListener(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onClick(View v) {
        switchView.setChecked(true);
    }
}
