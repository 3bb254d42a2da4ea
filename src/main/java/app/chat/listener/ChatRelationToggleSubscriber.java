/*
 * Handles a successful cancel-follow call by updating relationType on the chat's extInfoDto, then
 * shows a toast. Example: 4 becomes 2, while any other value, such as 1 or 3, becomes 0.
 */
package app.chat.listener;

import android.content.Context;

import app.dispatch.AppUtils;
import app.net.BasePresenter;
import com.solnora.live.R;
import com.solnora.live.ui.msg.ChatActivity;

public class ChatRelationToggleSubscriber extends BasePresenter<Object> {
    public final ChatActivity activity;

    public ChatRelationToggleSubscriber(ChatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        if (activity.chatInfo.extInfoDto.relationType == 4) {
            activity.chatInfo.extInfoDto.relationType = 2;
        } else {
            activity.chatInfo.extInfoDto.relationType = 0;
        }
        AppUtils.showToastRes(R.string.mx);
    }
}
