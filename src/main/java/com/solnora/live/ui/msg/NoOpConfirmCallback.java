/*
 * Confirm listener that keeps no state, ignores its constructor argument and does nothing on
 * confirm.
 */
package com.solnora.live.ui.msg;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class NoOpConfirmCallback implements OnConfirmListener {

    public NoOpConfirmCallback(ChatActivity.ConfirmOwner confirmOwner) {
    }

    @Override
    public void onConfirm() {
        // Do nothing
    }
}
