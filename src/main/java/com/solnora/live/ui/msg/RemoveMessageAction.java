/*
 * On confirm, drops the pending message from the chat's message list and refreshes the adapter so
 * its row disappears.
 */
package com.solnora.live.ui.msg;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class RemoveMessageAction implements OnConfirmListener {
    public final ChatActivity.PendingMessage owner;

    public RemoveMessageAction(ChatActivity.PendingMessage pendingMessage) {
        this.owner = pendingMessage;
    }

    @Override
    public void onConfirm() {
        owner.chatActivity.messages.remove(owner.message);
        owner.chatActivity.adapter.notifyDataSetChanged();
    }
}
