/*
 * Handles the RegisterStatus reply to a request from PhoneRegisterActivity. If everRegister is
 * set, it shows a confirm dialog whose confirm button closes the screen. Otherwise it disables
 * mTvCode and starts CountdownTask2 at 60 seconds, once per second. sendFlag is set to true on
 * error and on the countdown path.
 */
package app.ui.auth;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.ui.init.CountdownTask2;
import com.solnora.live.ui.init.PhoneRegisterActivity;

import app.dialog.PopupDialogs;
import app.model.RegisterStatus;
import app.net.ApiException;
import app.net.BasePresenter;

public class PhoneRegisterCodeObserver extends BasePresenter<RegisterStatus> {

    public final PhoneRegisterActivity activity;

    public PhoneRegisterCodeObserver(PhoneRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void showError(ApiException apiException) {
        super.showError(apiException);
        activity.sendFlag = true;
    }

    @Override
    public void onNext(RegisterStatus obj) {
        RegisterStatus registerStatus = (RegisterStatus) obj;
        if (registerStatus != null && registerStatus.everRegister) {
            // The message is R.string.vt when isPhoneMode is set and R.string.p6 otherwise;
            // cancelling does nothing.
            PopupDialogs.showConfirmWithCallbacks(
                    activity.mActivity,
                    activity.getString(activity.isPhoneMode ? R.string.vt : R.string.p6),
                    new ExitActivityAction(this),
                    new NoOpCancelListener(this)
            );
            // Returning here skips the countdown and leaves sendFlag unchanged.
            return;
        }
        activity.mTvCode.setEnabled(false);
        activity.countdownSeconds = 60;
        activity.countdownTimer.schedule(new CountdownTask2(this), 0, 1000);
        activity.sendFlag = true;
    }

}
