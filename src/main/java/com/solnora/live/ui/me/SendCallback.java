/*
 * IM SDK callback for a send started by HomepageActivity.SendAction. Success shows a confirm
 * dialog with the s7 string; onFailed and onException have empty bodies, so neither shows
 * anything.
 */
package com.solnora.live.ui.me;

import com.solnora.live.R;
import com.netease.nimlib.sdk.RequestCallback;

import app.dialog.PopupDialogs;

public class SendCallback implements RequestCallback<Void> {
    public final HomepageActivity.SendAction owner;

    public SendCallback(HomepageActivity.SendAction action) {
        this.owner = action;
    }

    @Override
    public void onException(Throwable exception) {
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onSuccess(Void result) {
        HomepageActivity homepageActivity = this.owner.activity;
        // The activity is passed both as the dialog context and as the source of the string
        // resource.
        PopupDialogs.showConfirm(homepageActivity, homepageActivity.getString(R.string.s7));
    }
}
