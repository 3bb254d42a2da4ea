/*
 * Observes the request that sends a verification code to a phone. On success it disables the code
 * button, sets the countdown to 60 and starts VerificationCodeTimerTask. Both success and error
 * set the activity's sendingCode flag to true.
 */
package app.me.callback;

import android.content.Context;

import app.model.RegisterStatus;
import app.net.ApiException;
import app.net.BasePresenter;

import com.solnora.live.ui.me.VerificationCodeTimerTask;
import com.solnora.live.ui.me.VerificationPhoneActivity;

public class VerificationPhoneObserver extends BasePresenter<RegisterStatus> {

    public final VerificationPhoneActivity activity;

    public VerificationPhoneObserver(VerificationPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void showError(ApiException apiException) {
        super.showError(apiException);
        activity.sendingCode = true;
    }

    @Override
    public void onNext(RegisterStatus registerStatus) {
        activity.mTvCode.setEnabled(false);
        // The countdown must be set before scheduling, because the task first runs at 0 ms delay.
        activity.countdownSeconds = 60;
        // Runs every 1000 ms, so a start of 60 covers one minute.
        activity.countdownTimer.schedule(new VerificationCodeTimerTask(this), 0, 1000);
        activity.sendingCode = true;
    }
}
