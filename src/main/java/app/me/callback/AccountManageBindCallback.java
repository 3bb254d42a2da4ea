/*
 * Handles confirmation from the bind-phone dialog on the account-management screen by reloading
 * that screen's binding info. The int given to the constructor selects a switch branch, but every
 * branch does the same reload.
 */
package app.me.callback;

import com.solnora.live.ui.me.AccountManageActivity;
import com.solnora.live.util.dialog.BindPhoneDialog;

public final class AccountManageBindCallback implements BindPhoneDialog.ConfirmListener {

    public final int type;
    public final AccountManageActivity activity;

    @Override
    public final void onConfirm() {
        // Case 0 and default run the same call, so with this code the type value does not change
        // the outcome.
        switch (type) {
            case 0: {
                AccountManageActivity activity = this.activity;
                activity.loadBindingInfo();
                return;
            }
            default: {
                AccountManageActivity activity = this.activity;
                activity.loadBindingInfo();
                return;
            }
        }
    }

    public AccountManageBindCallback(AccountManageActivity accountManageActivity, int i) {
        type = i;
        activity = accountManageActivity;
    }
}
