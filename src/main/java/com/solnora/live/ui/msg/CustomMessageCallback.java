/*
 * Handles the server's reply to an emoji send: a nonzero code shows a send error; otherwise it
 * wraps the emoji title and URL in a FileAttachment2 custom message. It then adds the trade
 * extension built from the reply data and hands the message to the chat screen to send.
 */
package com.solnora.live.ui.msg;

import com.solnora.live.R;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

import app.attachment.FileAttachment2;
import app.model.ApiResponse;
import app.model.TapeChatInfo;
import app.net.BasePresenter;

public class CustomMessageCallback extends BasePresenter<ApiResponse<TapeChatInfo>> {
    public final String title;
    public final EmojiInputListener owner;
    public final String content;

    public CustomMessageCallback(EmojiInputListener emojiInputListener, String emojiTitle, String emojiUrl) {
        super();
        this.owner = emojiInputListener;
        this.title = emojiTitle;
        this.content = emojiUrl;
    }

    @Override
    public void onNext(ApiResponse<TapeChatInfo> apiResponse) {
        if (apiResponse.getCode() != 0) {
            ChatActivity.showSendError(owner.owner, apiResponse.getCode(), apiResponse.getMessage());
            return;
        }
        TapeChatInfo data = apiResponse.getData();
        // Missing reply data leaves the remote extension null instead of failing, so the emoji is
        // still sent without extra fields.
        Map<String, Object> remoteExtension = data != null ? owner.owner.buildTradeExtension(data) : null;
        FileAttachment2 attachment = new FileAttachment2(title, content);
        IMMessage message = MessageBuilder.createCustomMessage(owner.owner.sessionId, owner.owner.sessionType,
                owner.owner.getString(R.string.ro), attachment);
        message.setRemoteExtension(remoteExtension);
        owner.owner.sendMessage2(message);
    }
}
