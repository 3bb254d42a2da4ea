/*
 * Handles the result of an IM SDK request made for an add-friend row. On code 200 it shows a
 * confirm dialog, and confirming it clears the search through ClearInputCallback; any other code
 * shows the raw code.
 */
package com.solnora.live.ui.me;

import com.solnora.live.R;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

import java.util.List;

import app.dialog.PopupDialogs;

public class AddFriendResultCallback extends RequestCallbackWrapper<List<String>> {
    public final AddFriendActivity.ItemHandler.AddRequest owner;

    public AddFriendResultCallback(AddFriendActivity.ItemHandler.AddRequest request) {
        this.owner = request;
    }

    @Override
    public void onResult(int code, List<String> result, Throwable exception) {
        if (code == 200) {
            AddFriendActivity addFriendActivity = this.owner.outer.activity;
            // The success dialog appears only while the input view is still bound; if mEdtInput is
            // null, nothing is shown.
            if (addFriendActivity.mEdtInput != null) {
                PopupDialogs.showConfirmWithCallback(addFriendActivity.activity, addFriendActivity.getString(R.string.s4), new ClearInputCallback(this));
            }
        } else {
            AddFriendActivity addFriendActivity = this.owner.outer.activity;
            // The failure text is just the numeric code, for example "CODE:408".
            PopupDialogs.showConfirm(addFriendActivity.activity, "CODE:" + code);
        }

    }
}
