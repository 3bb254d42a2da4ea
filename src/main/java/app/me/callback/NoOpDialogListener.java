package app.me.callback;

import listener.ActionCallback;

public class NoOpDialogListener implements ActionCallback {

    public NoOpDialogListener(GiftSendSubscriber giftSendSubscriber) {
    }

    @Override
    public void onAction() {
        // No action on confirm
    }
}
