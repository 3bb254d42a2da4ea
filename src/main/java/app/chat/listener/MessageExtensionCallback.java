/*
 * Completes a pending chat send once the server returns trade info. When the code is zero and data
 * is present, it sets the message's remote extension built by ChatActivity and sends the message.
 * Any other code shows the send error.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.ChatActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.model.ApiResponse;
import app.model.TapeChatInfo;
import app.net.BasePresenter;

public class MessageExtensionCallback extends BasePresenter<ApiResponse<TapeChatInfo>> {

    public final ChatActivity activity;
    public final IMMessage message;

    public MessageExtensionCallback(ChatActivity activity, IMMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onNext(ApiResponse<TapeChatInfo> response) {
        if (response.getCode() == 0) {
            TapeChatInfo info = response.getData();
            // A zero code with null data sends nothing and shows no error.
            if (info != null) {
                message.setRemoteExtension(activity.buildTradeExtension(info));
                activity.sendMessage2(message);
            }
        } else {
            ChatActivity.showSendError(activity, response.getCode(), response.getMessage());
        }
    }
}
