/*
 * Handles the reply to an invite request. On success it shows a message chosen by the video flag
 * and then calls respondInvite(false) on the activity. On failure it only toasts the error's
 * display message.
 */
package app.live.video;

import com.solnora.live.R;
import com.solnora.live.ui.video.InviteVideoActivity;

import app.dispatch.AppUtils;
import app.net.ApiException;
import app.net.BasePresenter;

public class InviteVideoSubscriber extends BasePresenter<Object> {
    public final InviteVideoActivity activity;
    /**
     * True selects the video message string; false selects the other one.
     */
    public final boolean video;

    public InviteVideoSubscriber(InviteVideoActivity inviteVideoActivity, boolean z) {
        this.activity = inviteVideoActivity;
        this.video = z;
    }

    @Override // app.net.BasePresenter
    public void showError(ApiException apiException) {
        apiException.toString();
        AppUtils.showToastText(apiException.displayMessage);
    }

    public void onNext(Object obj) {
        if (this.video) {
            AppUtils.showToastText(this.activity.getString(R.string.vj));
        } else {
            AppUtils.showToastText(this.activity.getString(R.string.vf));
        }
        this.activity.respondInvite(false);
    }
}
