/*
 * Second request callback with empty bodies: whatever the request returns, success, an error code
 * or an exception, nothing on the chat screen changes.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.ChatActivity;
import com.netease.nimlib.sdk.RequestCallback;

public class ChatSilentCallbackTwo implements RequestCallback<Void> {
    public ChatSilentCallbackTwo(ChatActivity activity) {
    }

    @Override
    public void onSuccess(Void result) {
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
