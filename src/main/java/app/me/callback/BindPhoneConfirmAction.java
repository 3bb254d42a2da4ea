package app.me.callback;

import com.solnora.live.util.dialog.BindPhoneDialog;

import app.model.CustomerProfile2;

/**
 * After the phone is bound from the "me" screen, the cached profile counts it as bound, so the
 * next tap opens the bound-phone page instead of the dialog.
 */
public class BindPhoneConfirmAction implements BindPhoneDialog.ConfirmListener {
    public final BindPhoneClickCallback owner;
    public final CustomerProfile2 userInfo;

    public BindPhoneConfirmAction(BindPhoneClickCallback owner, CustomerProfile2 userInfo) {
        this.owner = owner;
        this.userInfo = userInfo;
    }

    @Override
    public void onConfirm() {
        // Only the in-memory profile object is changed; nothing is sent to the server here.
        userInfo.phoneBind = true;
    }
}
