package com.solnora.live.ui.msg;

import callback.ActionCallback;

public class RemoveMessageAction implements ActionCallback {
    public final ChatActivity.PendingMessage owner;

    public RemoveMessageAction(ChatActivity.PendingMessage pendingMessage) {
        this.owner = pendingMessage;
    }

    @Override
    public void onAction() {
        // Removes the pending message and redraws the whole list.
        owner.chatActivity.messages.remove(owner.message);
        owner.chatActivity.adapter.notifyDataSetChanged();
    }
}
