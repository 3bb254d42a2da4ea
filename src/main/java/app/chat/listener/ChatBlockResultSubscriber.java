/*
 * Handles a successful add-to-blacklist call from the chat menu. It shows a toast and sets
 * relationType on the chat's extInfoDto to 3, so chatInfo holds the new relation without another
 * fetch.
 */
package app.chat.listener;

import android.content.Context;

import app.dispatch.AppUtils;
import app.net.BasePresenter;
import com.solnora.live.R;
import com.solnora.live.ui.msg.ChatActivity;

public class ChatBlockResultSubscriber extends BasePresenter<Object> {
    public final ChatActivity activity;

    public ChatBlockResultSubscriber(ChatActivity activity, Context context, boolean isShowDialog) {
        super(context, isShowDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        AppUtils.showToastText(activity.getString(R.string.a1z));
        activity.chatInfo.extInfoDto.relationType = 3;
    }
}
