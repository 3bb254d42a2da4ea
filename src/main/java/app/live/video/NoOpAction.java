/*
 * Confirm action for the invite video screen that does nothing when the dialog is confirmed.
 */
package app.live.video;

import com.solnora.live.ui.video.InviteVideoActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class NoOpAction implements OnConfirmListener {
    public NoOpAction(InviteVideoActivity inviteVideoActivity) {
    }

    @Override // app.listener.ActionCallback
    public void onConfirm() {
    }
}
