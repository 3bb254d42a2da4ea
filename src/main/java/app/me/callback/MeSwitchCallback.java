/*
 * Confirm handler that turns video status on from the "me" screen. It sets the video switch to
 * checked through setCheckedNoEvent, if the view exists, and then calls setVideoStatus(true).
 */
package app.me.callback;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.solnora.live.ui.me.MeFragment2;
import com.solnora.live.widget.SwitchView;

public class MeSwitchCallback implements OnConfirmListener {
    public final MeFragment2 fragment;

    public MeSwitchCallback(MeFragment2 meFragment) {
        fragment = meFragment;
    }

    @Override
    public void onConfirm() {
        SwitchView switchView = fragment.videoSwitch;
        // The switch view may be null; setVideoStatus still runs.
        if (switchView != null) {
            switchView.setCheckedNoEvent(true);
        }
        this.fragment.setVideoStatus(true);
    }
}
