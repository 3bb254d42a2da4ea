/*
 * Confirm listener for the add-friend success dialog. It reaches the activity through the callback
 * chain, empties the input, clears the friends list and notifies the adapter so the emptied list
 * is redrawn.
 */
package com.solnora.live.ui.me;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ClearInputCallback implements OnConfirmListener {
    public final AddFriendResultCallback owner;

    public ClearInputCallback(AddFriendResultCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onConfirm() {
        this.owner.owner.outer.activity.mEdtInput.setText("");
        this.owner.owner.outer.activity.friends.clear();
        this.owner.owner.outer.activity.adapter.notifyDataSetChanged();
    }
}
