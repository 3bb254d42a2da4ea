package app.ui.auth;

import com.lxj.xpopup.interfaces.OnConfirmListener;

// Finishes the register screen when the user confirms the dialog
public class ExitActivityAction implements OnConfirmListener {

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
