package com.solnora.live.ui.me;

import listener.ActionCallback;

public class ClearInputCallback implements ActionCallback {
    public final AddFriendResultCallback owner;

    public ClearInputCallback(AddFriendResultCallback callback) {
        this.owner = callback;
    }

    @Override
    public void clear() {
        this.owner.owner.outer.activity.mEdtInput.setText("");
        this.owner.owner.outer.activity.friends.clear();
        this.owner.owner.outer.activity.adapter.notifyDataSetChanged();
    }
}
