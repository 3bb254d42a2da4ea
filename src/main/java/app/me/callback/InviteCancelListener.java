/*
 * Cancel handler for the profile prompt from MePopupSubscriber; onCancel is empty, so cancelling
 * runs no code.
 */
package app.me.callback;

import com.lxj.xpopup.interfaces.OnCancelListener;

public class InviteCancelListener implements OnCancelListener {

    public InviteCancelListener(MePopupSubscriber subscriber) {
    }

    @Override
    public void onCancel() {
        // No action on cancel
    }
}
