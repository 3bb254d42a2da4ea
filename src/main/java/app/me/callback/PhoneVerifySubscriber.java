/*
 * Completes phone verification: once the request emits a result, a success toast is shown and the
 * verification activity is closed. The context goes to BasePresenter, and the activity is kept
 * only so it can be finished.
 */
package app.me.callback;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.ui.me.VerificationPhoneActivity;

import app.dispatch.AppUtils;
import app.net.BasePresenter;

public class PhoneVerifySubscriber extends BasePresenter<Object> {
    public final VerificationPhoneActivity activity;

    public PhoneVerifySubscriber(VerificationPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        AppUtils.showToastRes(R.string.mn);
        activity.finish();
    }
}
