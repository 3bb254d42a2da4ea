/*
 * Observes the request that sends a phone verification code on the bind-phone screen. On success
 * it disables the code button, sets the countdown to 60 and starts BindPhoneCountdownTask. On
 * error it enables the button again so the user can retry. Both paths set the activity's
 * hasPassword flag to true.
 */
package app.me.callback;

import android.content.Context;

import app.model.RegisterStatus;
import app.net.ApiException;
import app.net.BasePresenter;

import com.solnora.live.ui.me.BindPhoneActivity;
import com.solnora.live.ui.me.BindPhoneCountdownTask;

public class BindPhoneCodeObserver extends BasePresenter<RegisterStatus> {

    public final BindPhoneActivity activity;

    public BindPhoneCodeObserver(BindPhoneActivity bindPhoneActivity, Context context) {
        super(context);
        this.activity = bindPhoneActivity;
    }

    @Override
    public void showError(ApiException apiException) {
        super.showError(apiException);
        activity.mTvCode.setEnabled(true);
        activity.hasPassword = true;
    }

    @Override
    public void onNext(RegisterStatus registerStatus) {
        activity.mTvCode.setEnabled(false);
        // The countdown must be set before the task is scheduled, because the task starts right
        // away with no delay.
        activity.countDown = 60;
        // First run at 0 ms, then every 1000 ms, so 60 runs cover one minute.
        activity.timer.schedule(new BindPhoneCountdownTask(this), 0, 1000);
        activity.hasPassword = true;
    }
}
