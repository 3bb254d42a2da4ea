/*
 * Cancel handler for the verification tip dialog that records one more showing of the tip.
 */
package app.main.handlers;

import com.solnora.live.MainActivity;

import app.util.AppGlobals;
import app.util.AppPreferences;

public class AuthTipCancelListener implements com.lxj.xpopup.interfaces.OnCancelListener {

    public final int times;

    public AuthTipCancelListener(MainActivity activity, int times) {
        this.times = times;
    }

    @Override
    public void onCancel() {
        AppPreferences preferences = AppPreferences.getInstance();
        StringBuilder key = new StringBuilder("tips_user_auth_times");
        key.append(AppGlobals.accessId);
        // The key ends with accessId, so each account keeps its own count. The stored value is the
        // count this listener was built with plus one, e.g. 2 becomes 3.
        preferences.putInt(key.toString(), times + 1);
    }
}
