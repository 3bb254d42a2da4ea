package app.ui.auth;

import com.solnora.live.ui.init.LoginActivity;

import com.lxj.xpopup.interfaces.OnCancelListener;

// Closes the login screen when the dialog is cancelled
public class CancelFinishListener implements OnCancelListener {

    public final LoginActivity activity;

    /**
     * Cancelling the dialog closes the whole login screen rather than only the dialog.
     */
    @Override
    public void onCancel() {
        activity.finish();
    }

    /**
     * Holds a reference to the login activity until the listener is released.
     */
    public CancelFinishListener(LoginActivity activity) {
        this.activity = activity;
    }
}
