/*
 * Registers a new account by phone number or email, chosen by the "type" extra (4, also the
 * default, means phone). In phone mode initView loads a default calling code into
 * countryCodeNumber, and the country picker can replace it. A text watcher enables the get-code
 * button only while the input looks like a valid email or phone number. The code button asks for
 * an SMS or email verification code with purpose "reg". The register button checks input, hashes
 * the password with MD5 and posts the registration body. PhoneRegisterCodeObserver and
 * PhoneRegisterObserver handle the two replies, and a LoginState with isLogin true closes the
 * screen.
 */
package com.solnora.live.ui.init;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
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
import app.model.RegisterStatus;
import app.model2.LoginState;
import app.net.BasePresenter;
import app.ui.auth.MapBuilder;
import app.ui.auth.PhoneRegisterCodeObserver;
import app.ui.auth.PhoneRegisterObserver;
import app.ui.auth.TextFieldReader;
import app.ui.misc.PasswordToggleListener;
import app.ui.misc.TextAppender;
import app.util.AppGlobals;
import app.util.EventBus;
import app.util.Md5Hasher;
import app.util.SimpleTextWatcher;
import app.util.StringUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Timer;

public class PhoneRegisterActivity extends BaseActivity2 {
    public static final int DEFAULT_CODE = 0;
    public boolean isPhoneMode;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_country_code)
    public TextView mTvCountryCode;

    @BindView(R.id.edt_phone)
    public EditText mEdtPhone;

    @BindView(R.id.edt_code)
    public EditText mEdtCode;

    @BindView(R.id.edt_pwd)
    public EditText mEdtPwd;

    @BindView(R.id.tv_code)
    public TextView mTvCode;

    @BindView(R.id.checkbox_set_pwd)
    public CheckBox mCheckBox;

    public int loginType;

    /**
     * Stays 0 until the fetch or the picker sets it, and the phone checks then receive 0.
     */
    public int countryCodeNumber;    //手机号码区号

    public Timer countdownTimer = new Timer();
    /**
     * While this is non-zero, the text watcher never re-enables the code button.
     */
    public int countdownSeconds = 0; //等待倒计时

    /**
     * onClick only reads this, passing it unchanged to both code-sending calls.
     */
    public boolean sendFlag;

    public String phoneNumber;  //输入的手机号码(为判定按钮是否可以点击)

    @Override
    public int getLayoutId() {
        return R.layout.bs;
    }

    @Override
    public void initView() {
        loginType = this.getIntent().getIntExtra("type", 4);

        isPhoneMode = loginType == 4;
        // Built up front but subscribed only in phone mode. A non-numeric code leaves
        // countryCodeNumber unchanged while the label still shows it.
        final BasePresenter<CountryPhone> observer = new BasePresenter<CountryPhone>() {
            @Override
            public void onNext(CountryPhone countryPhone) {
                TextAppender.appendAndShow(new StringBuilder().append("+"), countryPhone.countryPhoneCode, mTvCountryCode);
                try {
                    countryCodeNumber = Integer.parseInt(countryPhone.countryPhoneCode);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        if (isPhoneMode) {
            mTvTitle.setText(getString(R.string.kh));
            addDisposable(api
                    .getPhoneCode()
                    .compose(RxUtil.handleResult())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(observer));
        } else {
            mTvCountryCode.setVisibility(View.GONE);
            mTvTitle.setText(R.string.p9);
            mEdtPhone.setHint(R.string.r5);
            mEdtPhone.setInputType(32);
        }

        mCheckBox.setOnCheckedChangeListener(new PasswordToggleListener(mEdtPwd));

        // Runs after every edit and only uses the current countryCodeNumber, so a new country
        // takes effect on the next edit. Either format enables the button in either mode; onClick
        // then applies the check for its own mode.
        mEdtPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                phoneNumber = s.toString();
                if (StringUtil.isEmail(phoneNumber) || StringUtil.isNonEmptyAndLong(phoneNumber, countryCodeNumber)) {
                    if (countdownSeconds == 0) {
                        mTvCode.setEnabled(true);
                    }
                } else {
                    mTvCode.setEnabled(false);
                }
            }
        });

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
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String code = data.getStringExtra("code");
                // Stored as an int for the phone checks and shown with a "+" prefix; requestCode
                // is not checked.
                countryCodeNumber = Integer.parseInt(code);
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
            case R.id.tv_register:
                //注册
                String userPhone = TextFieldReader.readText(mEdtPhone);
                String phonePassword = TextFieldReader.readText(mEdtPwd);
                String code = TextFieldReader.readText(mEdtCode);
                if (isPhoneMode) {
                    // Checked against the int calling code, which is 0 if none was loaded.
                    if (!StringUtil.isNonEmptyAndLong(userPhone, countryCodeNumber)) {
                        AppUtils.showToastText(getString(R.string.hm));
                        return;
                    }
                } else {
                    if (!StringUtil.isEmail(userPhone)) {
                        AppUtils.showToastText(getString(R.string.p7));
                        return;
                    }
                }

                // An empty verification code skips the password check and the request and only
                // shows a toast.
                if (!TextUtils.isEmpty(code)) {
                    if (!StringUtil.isValidUsername(phonePassword)) {
                        AppUtils.showToastText(getString(R.string.k6));
                        return;
                    }
                    // Only the MD5 hash of the password goes into the request body.
                    String md5 = Md5Hasher.hash(phonePassword);

                    Flowable<ApiResponse<LoginInfo2>> observable;
                    if (isPhoneMode) {
                        // mobileCode is sent as the string form of the int, e.g. 86 becomes "86".
                        // The rest of the body is the same as phone login, plus the verification
                        // code.
                        HashMap map = MapBuilder.buildMap(api, "mobile", userPhone,
                                "mobileCode", new StringBuilder().append(countryCodeNumber).append("").toString());
                        map.put("code", code);
                        map.put("password", md5);
                        map.put("reviewCode", 69);
                        map.put("deviceModel", Build.DEVICE);
                        observable = api.service.getLoginInfo2(api.buildPostBody("customer/overseaMobileRegister", AppGlobals.getGson().toJson(map)));
                    } else {
                        // Email body: code, email, password hash, reviewCode 69 and device name,
                        // serialised with toJson2 as in email login.
                        HashMap map = MapBuilder.buildMap(api, "code", code,
                                "email", userPhone);
                        map.put("password", md5);
                        map.put("reviewCode", 69);
                        map.put("deviceModel", Build.DEVICE);
                        observable = api.service.getLoginInfo2(api.buildPostBody("customer/overseaEmailRegister", AppGlobals.toJson2(map)));
                    }

                    // PhoneRegisterObserver also receives the typed phone or email.
                    addDisposable(observable.compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new PhoneRegisterObserver(this, activity, userPhone)));
                } else {
                    AppUtils.showToastText(getString(R.string.br));
                }
                break;
            case R.id.tv_country_code:
                //选择国家代码
                Intent intent = new Intent(activity, PhoneCodeSelActivity.class);
                startActivityForResult(intent, 10001);
                break;
            case R.id.tv_code:
                //获取验证码
                String userPhoneOrEmail = mEdtPhone.getText().toString();
                userPhoneOrEmail = userPhoneOrEmail.replaceAll(" ", "");

                Flowable<ApiResponse<RegisterStatus>> req;
                if (isPhoneMode) {
                    if (StringUtil.isNonEmptyAndLong(userPhoneOrEmail, countryCodeNumber)) {
                        // The number goes with the int calling code, the "reg" purpose and
                        // sendFlag.
                        req = api.sendSmsCode(countryCodeNumber, userPhoneOrEmail, "reg", sendFlag);
                    } else {
                        AppUtils.showToastText(getString(R.string.hm));
                        return;
                    }
                } else {
                    if (StringUtil.isEmail(userPhoneOrEmail)) {
                        req = api.sendOverseaEmailCode(userPhoneOrEmail, "reg", sendFlag);
                    } else {
                        AppUtils.showToastText(activity.getString(R.string.p7));
                        return;
                    }
                }

                // PhoneRegisterCodeObserver handles the send result; nothing in this class changes
                // countdownSeconds.
                addDisposable(req.compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new PhoneRegisterCodeObserver(this, activity)));
                break;
            default:
        }
    }
}
