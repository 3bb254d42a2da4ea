/*
 * Reacts to a RegisterStatus response for ForgotPwdActivity. On success it disables mTvCode,
 * resets countdownSeconds to 60 and starts a CountdownTask on the activity's timer. It sets
 * forceSend to true on both success and error.
 */
package app.ui.auth;

import android.content.Context;

import com.solnora.live.ui.init.CountdownTask;
import com.solnora.live.ui.init.ForgotPwdActivity;

import app.model.RegisterStatus;
import app.net.ApiException;
import app.net.BasePresenter;

public class CountdownObserver extends BasePresenter<RegisterStatus> {
    public final ForgotPwdActivity activity2;

    public CountdownObserver(ForgotPwdActivity activity2, Context context) {
        super(context);
        this.activity2 = activity2;
    }

    @Override
    public void showError(ApiException apiException) {
        super.showError(apiException);
        activity2.forceSend = true;
    }

    @Override
    public void onNext(RegisterStatus obj) {
        RegisterStatus registerStatus = (RegisterStatus) obj;
        activity2.mTvCode.setEnabled(false);
        activity2.countdownSeconds = 60;
        // Delay 0 and period 1000 ms: the task runs at once and then every second, and it is given
        // this observer rather than the activity.
        activity2.countdownTimer.schedule(new CountdownTask(this), 0, 1000);
        activity2.forceSend = true;
    }
}
