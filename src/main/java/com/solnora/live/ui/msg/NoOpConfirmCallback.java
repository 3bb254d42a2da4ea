package com.solnora.live.ui.msg;

import callback.ActionCallback;

/**
 * Confirm action that ignores its owner and does nothing when triggered.
 */
public class NoOpConfirmCallback implements ActionCallback {

    public NoOpConfirmCallback(ChatActivity.ConfirmOwner confirmOwner) {
    }

    @Override
    public void onAction() {
        // Do nothing
    }
}
