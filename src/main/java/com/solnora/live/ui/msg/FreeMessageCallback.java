/*
 * Reads the app config returned by the server and, when it carries a freeMessage link, opens that
 * link in the in-app web view from the chat screen.
 */
package com.solnora.live.ui.msg;

import android.content.Context;
import android.text.TextUtils;

import com.solnora.live.ui.me.WebviewActivity;

import app.model.ApiResponse;
import app.model.AppConfig;
import app.net.BasePresenter;

public class FreeMessageCallback extends BasePresenter<ApiResponse<AppConfig>> {
    public final ChatActivity.ResendHandler owner;

    public FreeMessageCallback(ChatActivity.ResendHandler resendHandler, Context host) {
        super(host);
        this.owner = resendHandler;
    }

    @Override
    public void onNext(ApiResponse<AppConfig> apiResponse) {
        AppConfig data = apiResponse.getData();
        // No data or an empty link does nothing, so no blank page is opened.
        if (data == null || TextUtils.isEmpty(data.appInitHttpItemVO.freeMessage)) {
            return;
        }
        WebviewActivity.start(owner.chatActivity.activity, data.appInitHttpItemVO.freeMessage);
    }
}
