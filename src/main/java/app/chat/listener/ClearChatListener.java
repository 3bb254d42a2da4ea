/*
 * Confirm action of a popup that wipes a P2P conversation. It deletes the recent-contact entry and
 * the local chat history for the activity's target through the NIM message service, then empties
 * the in-memory list and hides the right-side text view.
 */
package app.chat.listener;

import android.view.View;

import com.solnora.live.ui.msg.NoticeActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class ClearChatListener implements com.lxj.xpopup.interfaces.OnConfirmListener {

    public final NoticeActivity activity;

    public ClearChatListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        NIMClient.getService(MsgService.class).deleteRecentContact2(activity.targetId, SessionTypeEnum.P2P);
        NIMClient.getService(MsgService.class).clearChattingHistory(activity.targetId, SessionTypeEnum.P2P, false);
        activity.messages.clear();
        activity.mTvRight.setVisibility(View.GONE);
        // The adapter must be told after the list is cleared, or the removed rows would still
        // show.
        activity.adapter.notifyDataSetChanged();
    }
}
