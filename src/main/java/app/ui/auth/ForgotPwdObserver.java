/*
 * Handles a successful CustomerToken response for ForgotPwdActivity. It shows the R.string.n7
 * toast, posts LoginState(false) on the EventBus subject and closes the activity; the token itself
 * is not read.
 */
package app.ui.auth;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.ui.init.ForgotPwdActivity;

import app.dispatch.AppUtils;
import app.model.CustomerToken;
import app.model2.LoginState;
import app.net.BasePresenter;
import app.util.EventBus;

public class ForgotPwdObserver extends BasePresenter<CustomerToken> {
    public final ForgotPwdActivity activity2;

    public ForgotPwdObserver(ForgotPwdActivity activity2, Context context) {
        super(context);
        this.activity2 = activity2;
    }

    @Override
    public void onNext(CustomerToken obj) {
        CustomerToken customerToken = (CustomerToken) obj;
        AppUtils.showToastRes(R.string.n7);
        EventBus rxBus = EventBus.Holder.INSTANCE;
        LoginState loginState = new LoginState(false);
        rxBus.subject.onNext(loginState);
        // Runs after the toast and the event, so both are issued before the screen is closed.
        activity2.finish();
    }
}
