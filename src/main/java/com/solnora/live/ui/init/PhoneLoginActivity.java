/*
 * Signs a user in with either a phone number plus calling code or an email address, chosen by the
 * "type" extra (4, also the default, means phone). In phone mode initView fetches a default
 * calling code into countryCode, and a later country-picker result can replace it. onClick checks
 * the typed fields, hashes the password with MD5 and posts a JSON body to the phone or email login
 * endpoint, handing the reply to PhoneLoginObserver. A LoginState subscription on the shared
 * EventBus closes the screen once a LoginState with isLogin true is published.
 */
package com.solnora.live.ui.init;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity2;
import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.model.CountryPhone;
import app.model.LoginInfo2;
import app.model2.LoginState;
import app.model2.RequestErrorEvent;
import app.net.ApiException;
import app.net.BasePresenter;
import app.ui.auth.MapBuilder;
import app.ui.auth.PhoneLoginObserver;
import app.ui.auth.TextFieldReader;
import app.ui.misc.PasswordToggleListener;
import app.ui.misc.TextAppender;
import app.util.AppGlobals;
import app.util.EventBus;
import app.util.Md5Hasher;
import app.util.StringUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class PhoneLoginActivity extends BaseActivity2 {
    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_country_code)
    public TextView mTvCountryCode;      //国家区号
    @BindView(R.id.tv_register)
    public TextView mTvRegister;         //注册账号
    @BindView(R.id.edt_phone)
    public EditText mEdtPhone;           //输入的手机号码/邮箱
    @BindView(R.id.edt_pwd)
    public EditText mEdtPwd;             //输入的密码
    @BindView(R.id.checkbox_set_pwd)
    public CheckBox mCheckboxSetPwd;

    /**
     * Raw "type" extra; passed unchanged to the register and forgot-password screens so they open
     * in the same mode.
     */
    public int loginType;
    /**
     * Starts empty, so a login tap before the code arrives fails the empty check in onClick.
     */
    public String countryCode="";  //国家号码
    public boolean isPhoneLogin;

    @Override
    public int getLayoutId() {
        return R.layout.br;
    }

    @Override
    public void initView() {
        // Any value other than 4 selects email mode.
        loginType = this.getIntent().getIntExtra("type", 4);

        isPhoneLogin = (loginType == 4);
        if (isPhoneLogin) {
            mTvTitle.setText(R.string.vu);
            // Fetches the default calling code; a failure is also broadcast as a RequestErrorEvent
            // on the event bus.
            addDisposable(api.getPhoneCode()
                    .compose(RxUtil.handleResult())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new BasePresenter<CountryPhone>() {
                        @Override
                        public void showError(ApiException throwable) {
                            super.showError(throwable);
                            EventBus eventBus = EventBus.Holder.INSTANCE;
                            eventBus.subject.onNext(new RequestErrorEvent());
                        }

                        @Override
                        public void onNext(CountryPhone countryPhone) {
                            // The label is built from "+" and the code, while countryCode keeps
                            // the bare code, e.g. label "+86" and countryCode "86".
                            TextAppender.appendAndShow(new StringBuilder().append("+"), countryPhone.countryPhoneCode, mTvCountryCode);
                            try {
                                countryCode = countryPhone.countryPhoneCode;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }));
        } else {
            // Email mode hides the calling-code label and repurposes the phone field for an email
            // address through its hint and input type.
            mTvTitle.setText(R.string.p8);
            mTvCountryCode.setVisibility(View.GONE);
            mEdtPhone.setHint(R.string.r5);
            mEdtPhone.setInputType(32);
            mTvRegister.setText(R.string.p9);
        }

        // Checkbox changes are handled by a PasswordToggleListener bound to the password field.
        mCheckboxSetPwd.setOnCheckedChangeListener(new PasswordToggleListener(mEdtPwd));
        // Observed on the main thread because finish() acts on the activity; any LoginState with
        // isLogin false is ignored.
        addDisposable(EventBus.Holder.INSTANCE.subject
                .ofType(LoginState.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BasePresenter<LoginState>() {
                    @Override
                    public void onNext(LoginState status) {
                        if (status.isLogin) {
                            finish();
                        }
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result that carries data replaces countryCode and
        // the label; a cancelled pick keeps the old value.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String code = data.getStringExtra("code");
                countryCode =code;
                mTvCountryCode.setText("+" + code);
            }
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_country_code:
                // 10001 is the request code; onActivityResult reads the chosen "code" extra.
                startActivityForResult(new Intent(activity, PhoneCodeSelActivity.class), 10001);
                break;
            case R.id.tv_register:
                //手机号邮箱注册
                Intent gotoRegister = new Intent(activity, PhoneRegisterActivity.class);
                gotoRegister.putExtra("type", loginType);
                startActivity(gotoRegister);
                break;
            case R.id.tv_forgot_pwd:
                //忘记密码
                Intent forgotPwd = new Intent(activity, ForgotPwdActivity.class);
                forgotPwd.putExtra("type", loginType);
                startActivity(forgotPwd);
                break;
            case R.id.tv_login:
                //登录
                String mEdtPhone1 = TextFieldReader.readText(mEdtPhone);
                String mEdtPwd1 = TextFieldReader.readText(mEdtPwd);

                if (isPhoneLogin) {
                    // If countryCode is not numeric, including empty, the parse fails and code
                    // stays 0. For example, "86" parses to 86 and is checked together with the
                    // phone number by isNonEmptyAndLong.
                    int code = 0;
                    try {
                        code = Integer.parseInt(countryCode);
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    // The empty check rejects the case where the calling code never loaded,
                    // whatever the phone check returns.
                    if(TextUtils.isEmpty(countryCode) || !StringUtil.isNonEmptyAndLong(mEdtPhone1, code)) {
                        AppUtils.showToastText(getString(R.string.hm));
                        return;
                    }
                } else {
                    if (!StringUtil.isEmail(mEdtPhone1)) {
                        AppUtils.showToastText(getString(R.string.p7));
                        return;
                    }
                }

                // The password is checked only after the phone or email check passes, so one tap
                // shows at most one toast.
                if (!StringUtil.isValidUsername(mEdtPwd1)) {
                    AppUtils.showToastText(getString(R.string.k6));
                    return;
                }

                // Only the MD5 hash of the password goes into the request body.
                String md5 = Md5Hasher.hash(mEdtPwd1);
                Flowable<ApiResponse<LoginInfo2>> req;
                if (isPhoneLogin) {
                    // Phone body: mobile, mobileCode as the string countryCode, password hash,
                    // reviewCode 69 and the device name from Build.DEVICE, serialised with the
                    // shared Gson.
                    HashMap map = MapBuilder.buildMap(api, "mobile", mEdtPhone1, "mobileCode", countryCode);
                    map.put("password", md5);
                    map.put("reviewCode", 69);
                    map.put("deviceModel", Build.DEVICE);
                    req = api.service.getLoginInfo2(
                            api.buildPostBody("customer/overseaMobileLogin", AppGlobals.getGson().toJson(map)));
                } else {
                    // Email body has the same fields keyed by email, but is serialised with
                    // AppGlobals.toJson2 rather than getGson().
                    HashMap map = MapBuilder.buildMap(api, "email", mEdtPhone1, "password", md5);
                    map.put("reviewCode", 69);
                    map.put("deviceModel", Build.DEVICE);
                    req = api.service.getLoginInfo2(
                            api.buildPostBody("customer/overseaEmailLogin", AppGlobals.toJson2(map)));
                }

                // Here schedulers are applied before handleResult, the reverse of the calling-code
                // request. PhoneLoginObserver also receives the typed phone or email.
                addDisposable(req.compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new PhoneLoginObserver(this, activity, mEdtPhone1)));
                break;
            default:
        }
    }
}
