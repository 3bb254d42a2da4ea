/*
 * Request callback that shows a confirm popup with a fixed string on the chat screen when the call
 * succeeds; failures and exceptions produce nothing the user sees.
 */
package com.solnora.live.ui.msg;

import com.solnora.live.R;
import com.netease.nimlib.sdk.RequestCallback;

import app.dialog.PopupDialogs;

public class ToastRequestCallback implements RequestCallback<Void> {
    public final ChatActivity.ToastOwner owner;

    public ToastRequestCallback(ChatActivity.ToastOwner toastOwner) {
        super();
        this.owner = toastOwner;
    }

    @Override
    public void onSuccess(Void param) {
        PopupDialogs.showConfirm(owner.chatActivity.activity, owner.chatActivity.getString(R.string.s7));
    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onException(Throwable exception) {

    }
}
