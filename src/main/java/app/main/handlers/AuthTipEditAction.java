/*
 * Confirm handler for the verification tip. Like the cancel path, it sets the per-account tip
 * counter to count plus one, then opens EditActivity from the main activity.
 */
package app.main.handlers;

import android.content.Intent;

import com.solnora.live.MainActivity;
import com.solnora.live.ui.me.EditActivity;

import base.BaseActivity2;
import app.util.AppGlobals;
import app.util.AppPreferences;

public class AuthTipEditAction implements com.lxj.xpopup.interfaces.OnConfirmListener {

    public final MainActivity activity;
    public final int count;

    public AuthTipEditAction(MainActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void onConfirm() {
        AppPreferences preferences = AppPreferences.getInstance();
        StringBuilder key = new StringBuilder("tips_user_auth_times");
        key.append(AppGlobals.accessId);
        // The counter is written before the activity starts, so the showing counts even if the
        // user leaves the edit screen straight away.
        preferences.putInt(key.toString(), count + 1);
        // Open edit user info
        BaseActivity2 mContext = activity.mContext;
        activity.startActivity(new Intent(mContext, EditActivity.class));
    }
}
