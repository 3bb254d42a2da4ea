package app.live.video;

import com.solnora.live.ui.video.InviteVideoActivity;

import app.listener.ActionCallback;

/**
 * Does nothing when invoked.
 */
public class NoOpAction implements ActionCallback {
    public NoOpAction(InviteVideoActivity inviteVideoActivity) {
    }

    @Override // app.listener.ActionCallback
    public void onAction() {
    }
}
