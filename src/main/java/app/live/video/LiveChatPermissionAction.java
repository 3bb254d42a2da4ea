/*
 * Confirm handler for the live chat permission dialog. It opens the system permission settings
 * screen and then finishes the chat activity.
 */
package app.live.video;

import android.content.Intent;

import com.solnora.live.ui.me.SysPermissionActivity;
import com.solnora.live.ui.video.LiveChatActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class LiveChatPermissionAction implements OnConfirmListener {
    public final LiveChatActivity activity;

    public LiveChatPermissionAction(LiveChatActivity liveChatActivity) {
        this.activity = liveChatActivity;
    }

    @Override // app.listener.ActionCallback
    public void onConfirm() {
        LiveChatActivity liveChatActivity = this.activity;
        LiveChatActivity liveChatActivity2 = this.activity;
        liveChatActivity.startActivity(new Intent(liveChatActivity2.context, SysPermissionActivity.class));
        this.activity.finish();
    }
}
