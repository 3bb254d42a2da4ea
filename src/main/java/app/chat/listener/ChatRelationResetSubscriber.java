/*
 * Handles a successful remove-from-blacklist call from the chat menu. It shows a toast and resets
 * relationType on the chat's extInfoDto to 0.
 */
package app.chat.listener;

import android.content.Context;

import app.dispatch.AppUtils;
import app.net.BasePresenter;
import com.solnora.live.R;
import com.solnora.live.ui.msg.ChatActivity;

public class ChatRelationResetSubscriber extends BasePresenter<Object> {
    public final ChatActivity activity;

    public ChatRelationResetSubscriber(ChatActivity activity, Context context, boolean z) {
        super(context, z);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        AppUtils.showToastText(activity.getString(R.string.a20));
        activity.chatInfo.extInfoDto.relationType = 0;
    }
}
