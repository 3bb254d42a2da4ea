/*
 * After the server accepts the request, moves from the change-phone screen to
 * VerificationPhoneActivity. It passes the screen's "type" extra on and closes the current screen,
 * so Back does not return to it.
 */
package app.me.callback;

import android.content.Context;
import android.content.Intent;

import app.net.BasePresenter;

import com.solnora.live.ui.me.ChangePhoneBindActivity;
import com.solnora.live.ui.me.VerificationPhoneActivity;

/**
 * 进入更换手机号的验证界面
 */
public class ChangePhoneToVerifyObserver extends BasePresenter<Object> {

    public final ChangePhoneBindActivity activity;

    public ChangePhoneToVerifyObserver(ChangePhoneBindActivity elementActivity, Context context) {
        super(context);
        this.activity = elementActivity;
    }

    @Override
    public void onNext(Object obj) {
        ChangePhoneBindActivity activity = this.activity;
        Context context = activity.mActivity;
        Intent intent = new Intent(context, VerificationPhoneActivity.class);
        // Passes the same type forward so the verification screen handles the same case as this
        // screen.
        intent.putExtra("type", this.activity.type);
        this.activity.startActivity(intent);
        // Runs after startActivity, so the new screen is already requested when this one finishes.
        this.activity.finish();
    }
}
