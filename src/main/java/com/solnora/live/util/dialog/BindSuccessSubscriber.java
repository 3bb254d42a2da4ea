/*
 * Receives the result of the bind request. On success it closes the bind dialog, shows the
 * bind-success toast and, only if a listener was set, calls its onConfirm.
 */
package com.solnora.live.util.dialog;

import android.content.Context;

import com.solnora.live.R;

import app.dispatch.AppUtils;
import app.net.BasePresenter;

public class BindSuccessSubscriber extends BasePresenter<Object> {
    public final BindPhoneDialog.Builder builder;

    public BindSuccessSubscriber(BindPhoneDialog.Builder builder, Context mContext) {
        super(mContext);
        this.builder = builder;
    }

    @Override
    public void onNext(Object o) {
        // 绑定成功
        builder.dialog.dismiss();
        AppUtils.showToastRes(R.string.bind_success);
        if (builder.listener != null) {
            builder.listener.onConfirm();
        }
    }
}
