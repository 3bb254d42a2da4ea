/*
 * Finishes a video on/off switch request from SetActivity, where enabled is the requested state.
 * On success it toasts one of two messages and caches the new state on the global user. When
 * enabling, it also stores 0 under the key_invite_reject preference. On failure it toasts the
 * error and flips the switch back without firing its listener.
 */
package app.me.callback;

import com.solnora.live.R;
import com.solnora.live.ui.me.SetActivity;

import app.dispatch.AppUtils;
import app.model.CustomerProfile2;
import app.net.ApiException;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.AppPreferences;

public class SetVideoSwitchSubscriber extends BasePresenter<Object> {
    public final boolean enabled;
    public final SetActivity activity;

    public SetVideoSwitchSubscriber(SetActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }
    @Override
    public void showError(ApiException e) {
        e.toString();
        AppUtils.showToastText(e.displayMessage);
        // revert the switch after a failed request
        activity.mSwitchVideo.setCheckedNoEvent(!activity.mSwitchVideo.isChecked());
    }

    @Override
    public void onNext(Object o) {
        if (enabled) {
            AppPreferences.getInstance().putInt("key_invite_reject", 0);
            AppUtils.showToastText(activity.getString(R.string.vj));
        } else {
            AppUtils.showToastText(activity.getString(R.string.vf));
        }

        // The global user may be null, so the cached videoOnOff flag is updated only when a user
        // is loaded.
        CustomerProfile2 user = AppGlobals.user;
        if (user!=null)
            user.videoOnOff = enabled;
    }
}
