/*
 * Finishes a video send after the server call returns. Code 0 with data attaches the extension
 * built from that reply to the prepared IM message and passes it to sendMessage2. Any other code
 * goes to showSendError with the code and message. Code 0 with null data neither sends nor reports
 * anything.
 */
package app.chat.listener;

import app.net.BasePresenter;
import app.model.ApiResponse;
import app.model.TapeChatInfo;
import com.solnora.live.ui.msg.ChatActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatMessageSendSubscriber extends BasePresenter<ApiResponse<TapeChatInfo>> {

    public final ChatActivity activity;
    public final IMMessage message;

    public ChatMessageSendSubscriber(ChatActivity activity, IMMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onNext(ApiResponse<TapeChatInfo> mResponse) {
        if (mResponse.getCode() == 0) {
            TapeChatInfo model = mResponse.getData();
            if (model != null) {
                message.setRemoteExtension(activity.buildTradeExtension(model));
                activity.sendMessage2(message);
            }
        } else {
            ChatActivity.showSendError(activity, mResponse.getCode(), mResponse.getMessage());
        }
    }
}
