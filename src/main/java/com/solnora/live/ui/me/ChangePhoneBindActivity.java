/*
 * Asks for the account password and checks it with the server before moving on. The "type" extra
 * (default 4) picks the titles: 4 sets one title, any other value sets another title and a
 * different label. Next checks the password with StringUtil.isValidUsername, hashes it with
 * Md5Hasher.hash and posts customerId and the hash to "customer/checkPassword";
 * ChangePhoneToVerifyObserver handles the reply. Every onResume re-fetches binding info for
 * ChangePhoneBindObserver.
 */
package com.solnora.live.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.init.ForgotPwdActivity;

import app.api.JsonRequests;
import app.dispatch.AppUtils;
import app.me.callback.ChangePhoneBindObserver;
import app.me.callback.ChangePhoneToVerifyObserver;
import app.ui.auth.MapBuilder;
import app.ui.misc.PasswordToggleListener;
import app.util.AppGlobals;
import app.util.Md5Hasher;
import app.util.StringUtil;

import base.BaseActivity2;

public class ChangePhoneBindActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_c_bind)
    public TextView mTvcBind;
    @BindView(R.id.now_bind_phone_num)
    public TextView mNowBindPhoneNum;
    @BindView(R.id.edt_pwd)
    public EditText mEdtPwd;
    @BindView(R.id.checkbox_pwd)
    public CheckBox mCheckboxPwd;

    /**
     * Taken from the "type" extra and also forwarded to the forgot-password screen.
     */
    public int type;
    public boolean isPrimaryType;
    public static final int NONE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.b1;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 4);
        // True only for the default type 4.
        isPrimaryType = type == 4;

        if (isPrimaryType) {
            mTvTitle.setText(R.string.n4);
        } else {
            mTvTitle.setText(R.string.n5);
            mTvcBind.setText(R.string.mq);
        }
        // The checkbox switches the password field between hidden and shown text.
        mCheckboxPwd.setOnCheckedChangeListener(new PasswordToggleListener(mEdtPwd));
    }

    @OnClick({R.id.iv_back, R.id.tv_forget_pwd, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget_pwd:
                Intent forgetIntent = new Intent(activity, ForgotPwdActivity.class);
                // Passes the same type along, so the forgot-password screen serves the same case.
                forgetIntent.putExtra("type", type);
                startActivity(forgetIntent);
                break;
            case R.id.tv_next:
                // 验证数据

                String pwd = mEdtPwd.getText().toString();
                // A password that fails the local check shows a toast and is never sent.
                if (!StringUtil.isValidUsername(pwd)) {
                    AppUtils.showToastText(getString(R.string.k6));
                    return;
                }
                String password = Md5Hasher.hash(pwd);
                // The map pairs customerId with AppGlobals.accessId and password with the hash;
                // the reply goes to ChangePhoneToVerifyObserver.
                addDisposable((io.reactivex.disposables.Disposable)
                    JsonRequests.postJson(
                            MapBuilder.buildMap(api, "customerId", AppGlobals.accessId, "password", password),
                            api, "customer/checkPassword", api.service)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(
                            new ChangePhoneToVerifyObserver(this, activity)));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only at start, so binding info is reloaded whenever the screen
        // returns to the foreground, e.g. after the forgot-password screen closes.
        addDisposable(
            api.getAccountBindingInfo(AppGlobals.accessId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(
                    new ChangePhoneBindObserver(this, activity)));
    }
}
