/*
 * Finishes sending a pending chat message once the server replies. The pending row is dropped from
 * the list and an error code is reported. On success the reply becomes the message's remote
 * extension, and the message is then either sent or only saved locally.
 */
package com.solnora.live.ui.msg;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import app.model.ApiResponse;
import app.model.TapeChatInfo;
import app.net.BasePresenter;
import app.util.AppGlobals;

public class RemoteExtensionCallback extends BasePresenter<ApiResponse<TapeChatInfo>> {

    public final ChatActivity.PendingMessage owner;
    public final String text;

    public RemoteExtensionCallback(ChatActivity.PendingMessage pendingMessage, Context host, String text) {
        super(host);
        this.owner = pendingMessage;
        this.text = text;
    }

    @Override
    public void onNext(ApiResponse<TapeChatInfo> apiResponse) {
        // The row is removed on every reply, success or error, before the outcome is checked.
        owner.chatActivity.messages.remove(owner.message);
        owner.chatActivity.adapter.notifyDataSetChanged();
        if (apiResponse.getCode() != 0) {
            ChatActivity.showSendError(owner.chatActivity, apiResponse.getCode(), apiResponse.getMessage());
            return;
        }
        TapeChatInfo data = apiResponse.getData();
        Map<String, Object> remoteExtension = owner.chatActivity.buildTradeExtension(data);
        owner.message.setRemoteExtension(remoteExtension);
        if (TextUtils.isEmpty(text)) {
            owner.chatActivity.sendMessage2(owner.message);
            return;
        }
        // Decision order: empty text sends, and a team role other than 1 or 2 saves locally. With
        // role 1 or 2, an empty agentAdminId or one equal to AppGlobals.accessId sends, and any
        // other value saves locally.
        if (owner.chatActivity.teamRole != 1 && owner.chatActivity.teamRole != 2) {
            ChatActivity.saveMessageLocally(owner.chatActivity, owner.message);
            return;
        }
        if (TextUtils.isEmpty(owner.chatActivity.agentAdminId)) {
            owner.chatActivity.sendMessage2(owner.message);
            return;
        }
        if (owner.chatActivity.agentAdminId.equals(AppGlobals.accessId)) {
            owner.chatActivity.sendMessage2(owner.message);
        } else {
            ChatActivity.saveMessageLocally(owner.chatActivity, owner.message);
        }
    }
}
