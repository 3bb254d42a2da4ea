/*
 * Request callback with empty bodies: success, failure codes and exceptions from the request are
 * all dropped without any effect on the chat screen.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.ChatActivity;
import com.netease.nimlib.sdk.RequestCallback;

public class ChatSilentCallback implements RequestCallback<Void> {
    public ChatSilentCallback(ChatActivity activity) {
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
