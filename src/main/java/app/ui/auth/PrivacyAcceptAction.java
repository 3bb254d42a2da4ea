package app.ui.auth;

import com.solnora.live.ui.init.LoginActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.util.AppPreferences;

// Records that the user has accepted the privacy policy
public class PrivacyAcceptAction implements OnConfirmListener {

    @Override
    public void onConfirm() {
        // Stored under "app_privacy" so later checks of this preference see the policy as
        // accepted.
        AppPreferences.getInstance().putBoolean("app_privacy", Boolean.TRUE);
    }

    /**
     * The activity argument is ignored, and the class keeps no state.
     */
    public PrivacyAcceptAction(LoginActivity activity) {
    }
}
