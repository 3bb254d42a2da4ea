/*
 * Dialog click listener with two behaviours, chosen by which constructor built it. One rebuilds a
 * login dialog fragment's content view and reapplies its stored dialog data. The other logs out
 * through a LoginManager, guarded by CrashReporter. The constructor stores the target with a
 * matching kind, and onClick casts the target according to that kind.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import app.crash.CrashReporter;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // selects which of the two click actions onClick runs
    public final int kind;
    /**
     * Its runtime type always matches kind: a LoginDialogFragment for 0, a LoginManager for 1.
     */
    public final Object target;

    public DialogClickListener(LoginDialogFragment loginDialogFragment) {
        this.kind = 0;
        this.target = loginDialogFragment;
    }

    public DialogClickListener(LoginManager loginManager) {
        this.kind = 1;
        this.target = loginManager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                LoginDialogFragment fragment = (LoginDialogFragment)this.target;
                LoginDialogFragment.LoginDialogCompanion loginDialogCompanion = LoginDialogFragment.companion;
                View fragmentView = fragment.createContentView(false);
                Dialog shownDialog = fragment.getDialog();
                // The new view is set only when the fragment currently has a dialog. The dialog
                // data is reapplied either way.
                if (shownDialog != null) {
                    shownDialog.setContentView(fragmentView);
                }

                DynamicDeletedEvent.DialogData dialogData = fragment.dialogData;
                if (dialogData != null) {
                    fragment.applyDialogData(dialogData);
                }

                return;
            }
            default: {
                LoginManager loginManager = (LoginManager)this.target;
                // The log-out is skipped while CrashReporter reports the login click listener
                // class as tracked. Any Throwable from logOut is reported under that class instead
                // of propagating.
                if (!CrashReporter.isTracked(LoginButton.LoginClickListener.class)) {
                    try {
                        loginManager.logOut();
                    } catch (Throwable e) {
                        CrashReporter.report(e, LoginButton.LoginClickListener.class);
                    }
                }

                return;
            }
        }
    }
}
