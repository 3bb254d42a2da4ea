/*
 * Confirm handler for the "me" screen that ignores its fragment; confirming does nothing.
 */
package app.me.callback;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.solnora.live.ui.me.MeFragment2;

public class MeSwitchNoOp implements OnConfirmListener {
    public MeSwitchNoOp(MeFragment2 meFragment) {

    }

    @Override
    public void onConfirm() {
    }
}
