/*
 * Rx consumer that shows the main activity's startup dialogs when an item arrives. It does nothing
 * in debug mode or when AppUtils.isNewUserRestricted() returns false.
 */
package app.main.handlers;

import com.solnora.live.MainActivity;

import app.util.AppGlobals;
import app.util.AppUtils;

import java.util.Objects;

// Triggers show dialog
public final class MainActivityCallback implements io.reactivex.functions.Consumer {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
    }

    @Override
    public void accept(Object obj) {
        MainActivity activity = this.activity;
        int i = MainActivity.NONE_INDEX;
        final Integer num = (Integer) obj;
        Objects.requireNonNull(activity);
        // The dialogs appear only when debug mode is off and the restriction check returns true.
        if (AppGlobals.debugMode || !AppUtils.isNewUserRestricted()) {
            return;
        }
        activity.showStartupDialogs();
    }
}
