package app.ui.auth;

import app.listener.ActionCallback;

// Finishes the register screen when the user confirms the dialog
public class ExitActivityAction implements ActionCallback {

    public final PhoneRegisterCodeObserver owner;

    @Override
    public void onConfirm() {
        // Finishes the activity held by the observer that opened the dialog.
        owner.activity.finish();
    }

    public ExitActivityAction(PhoneRegisterCodeObserver owner) {
        this.owner = owner;
    }
}
