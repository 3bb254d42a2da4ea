package app.me.callback;

import listener.CancelCallback;

public class InviteCancelListener implements CancelCallback {

    public InviteCancelListener(MePopupSubscriber subscriber) {
    }

    @Override
    public void onCancel() {
        // No action on cancel
    }
}
