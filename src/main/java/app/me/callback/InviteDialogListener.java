package app.me.callback;

import com.solnora.live.ui.me.MeFragment2;
import com.solnora.live.ui.msg.TeamInfoEditInfoActivity;
import com.solnora.live.ui.video.InviteVideoActivity;
import com.solnora.live.util.dialog.EditNicknamePopView;
import com.solnora.live.util.dialog.VideoSetPopView;

import app.util.AppUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;

// Dialog listener shared by several screens; the confirm action handles the video invite screen
public final class InviteDialogListener implements VideoSetPopView.VideoPopListener, EditNicknamePopView.OnNicknameEditListener, OnConfirmListener {

    /**
     * target can hold any of three screen types. onConfirm casts it to InviteVideoActivity, so
     * confirm works only for instances built with that constructor.
     */
    public final Object target;
    public final boolean accept;

    public InviteDialogListener(MeFragment2 fragment, boolean accept) {
        this.target = fragment;
        this.accept = accept;
    }

    public InviteDialogListener(TeamInfoEditInfoActivity activity, boolean accept) {
        this.target = activity;
        this.accept = accept;
    }

    public InviteDialogListener(InviteVideoActivity activity, boolean accept) {
        this.target = activity;
        this.accept = accept;
    }

    @Override
    public void onConfirm() {
        // Called when the dialog is confirmed
        InviteVideoActivity activity = (InviteVideoActivity) target;
        // true repeats the video request for the same targetId. false sends the user to recharge.
        if (accept) {
            // Request the video call again
            activity.requestVideo(activity.targetId);
        } else {
            // Otherwise redirect to recharge
            AppUtils.showRechargePopup(activity.context);
        }
    }
}
