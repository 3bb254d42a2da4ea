/*
 * Rx consumer that may show the verification tip popup over the main activity. It returns early
 * when there is no user, or when the user is certified or has a check in progress. Otherwise it
 * stores the current time under a per-account key and shows a confirm dialog. Both the confirm and
 * cancel listeners of that dialog store count plus one.
 */
package app.main.handlers;

import com.solnora.live.MainActivity;
import com.solnora.live.R;

import app.chat.listener.MentionTextWatcher;
import app.dialog.PopupDialogs;
import app.dialog.TeamMemberDialog;
import app.model.CustomerProfile2;
import app.util.AppGlobals;
import app.util.AppPreferences;

import java.util.Objects;

public final class AuthTipDialogListener implements io.reactivex.functions.Consumer, TeamMemberDialog.DismissCallback {

    public final Object target;
    public final int count;

    /**
     * count is the number of times the tip has already been shown; it is passed on to both dialog
     * listeners.
     */
    public AuthTipDialogListener(MainActivity activity, int count) {
        this.target = activity;
        this.count = count;
    }

    public AuthTipDialogListener(MentionTextWatcher watcher, int count) {
        this.target = watcher;
        this.count = count;
    }

    @Override
    public void accept(Object obj) {
        MainActivity activity = (MainActivity) this.target;
        int count = this.count;
        int i = MainActivity.NONE_INDEX;
        final Integer num = (Integer) obj;
        Objects.requireNonNull(activity);
        CustomerProfile2 customerProfile = AppGlobals.user;
        // Any of these flags means verification is done or pending, so no tip is shown and no time
        // is stored.
        if (customerProfile == null || customerProfile.certification || customerProfile.customerInfoCheckIng || customerProfile.selfCertificationIng) {
            return;
        }
        AppPreferences preferences = AppPreferences.getInstance();
        StringBuilder key = new StringBuilder("tips_user_auth_time");
        key.append(AppGlobals.accessId);
        // The time key prefix is tips_user_auth_time, without the trailing s, so it is separate
        // from the tips_user_auth_times counter.
        preferences.putLong(key.toString(), System.currentTimeMillis());
        PopupDialogs.showConfirmWithButtons(activity.mContext, activity.getString(R.string.mc), activity.getString(R.string.m3), activity.getString(R.string.mw), new AuthTipEditAction(activity, count), new AuthTipCancelListener(activity, count));
    }
}
