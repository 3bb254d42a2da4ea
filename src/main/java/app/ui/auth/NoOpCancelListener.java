package app.ui.auth;

import app.listener.CancelCallback;

// No-op dialog cancel listener
public class NoOpCancelListener implements CancelCallback {
    @Override
    public void onCancel() {
    }

    /**
     * The observer argument is ignored. Cancelling only dismisses the dialog.
     */
    public NoOpCancelListener(PhoneRegisterCodeObserver observer) {
    }
}
