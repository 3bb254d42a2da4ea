/*
 * Reports the result of toggling a Me fragment switch. On success it toasts one of two messages
 * picked by enabled, the requested state. On error it toasts the error's display message and
 * resets the audio switch without firing its listener.
 */
package app.me.callback;

import com.solnora.live.R;
import com.solnora.live.ui.me.MeFragment2;

import app.dispatch.AppUtils;
import app.net.ApiException;
import app.net.BasePresenter;

public class MeSwitchSubscriber extends BasePresenter<Object> {
    public final MeFragment2 fragment;
    public final boolean enabled;

    public MeSwitchSubscriber(MeFragment2 fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public void showError(ApiException e) {
        e.toString();
        AppUtils.showToastText(e.displayMessage);
        // The null check skips the reset when the audio switch view is absent.
        if (fragment.audioSwitch != null) {
            fragment.audioSwitch.setCheckedNoEvent(!fragment.videoSwitch.isChecked());
        }
    }

    @Override
    public void onNext(Object o) {
        if (enabled) {
            AppUtils.showToastText(fragment.mActivity.getString(R.string.vj));
        } else {
            AppUtils.showToastText(fragment.mActivity.getString(R.string.vf));
        }
    }
}
