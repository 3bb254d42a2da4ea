/*
 * Confirm handler for a dialog on the invite video screen; confirming opens the recharge popup in
 * the activity's context.
 */
package app.live.video;

import com.solnora.live.R;
import com.solnora.live.ui.video.InviteVideoActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.util.AppUtils;

public class InviteCancelAction implements OnConfirmListener {
    public final InviteVideoActivity activity;

    public InviteCancelAction(InviteVideoActivity inviteVideoActivity) {
        this.activity = inviteVideoActivity;
    }

    @Override // app.listener.ActionCallback
    public void onConfirm() {
        InviteVideoActivity inviteVideoActivity = this.activity;
        int i = InviteVideoActivity.DEFAULT_CODE;
        this.activity.getString(R.string.a22);
        AppUtils.showRechargePopup(inviteVideoActivity.context);
    }
}
