/*
 * Drives a password-reset screen that works either by phone number or by e-mail, chosen once in
 * initView from the launching intent and kept in isPhoneMode. In phone mode initView asks the
 * server for a default country code, and in either mode it wires the two password-visibility
 * toggles and a text watcher that enables or disables the send-code button. onClick then either
 * sends a verification code or, after local checks, submits the reset request built as a JSON map.
 * The watcher and both click paths read the shared fields countryCode, isPhoneMode and
 * countdownSeconds, and onActivityResult overwrites countryCode when the country picker returns.
 */
package com.solnora.live.ui.init;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.auth.CountdownObserver;
import app.ui.auth.ForgotPwdObserver;
import app.ui.auth.TextFieldReader;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import app.dispatch.AppUtils;

import java.util.HashMap;
import java.util.Timer;

import app.ui.misc.PasswordToggleListener;
import app.ui.misc.TextAppender;

import app.model.ApiResponse;
import app.model.CountryPhone;
import app.model.CustomerToken;
import app.model.RegisterStatus;

import app.net.BasePresenter;

import io.reactivex.Flowable;

import app.util.AppGlobals;
import app.util.Md5Hasher;
import app.util.SimpleTextWatcher;
import app.util.StringUtil;

public class ForgotPwdActivity extends BaseActivity2 {

    @BindView(R.id.tv_title) public TextView mTvTitle;
    @BindView(R.id.tv_country_code) public TextView mTvCountryCode;
    @BindView(R.id.edt_phone) public EditText mEdtPhone;
    @BindView(R.id.edt_code) public EditText mEdtCode;
    @BindView(R.id.tv_code) public TextView mTvCode;
    @BindView(R.id.edt_pwd) public EditText mEdtPwd;
    @BindView(R.id.checkbox_set_pwd) public CheckBox mCheckboxSetPwd;
    @BindView(R.id.edt_pwd2) public EditText mEdtPwd2;
    @BindView(R.id.checkbox_set_pwd2) public CheckBox mCheckboxSetPwd2;
    @BindView(R.id.tv_submit) public TextView mTvSubmit;

    /**
     * Cancelled in onDestroy; this class never schedules anything on it.
     */
    public Timer countdownTimer = new Timer();

    public String phoneNumber;
    public int countryCode;
    /**
     * This class only reads this value: while it is nonzero, valid input does not re-enable the
     * send-code button.
     */
    public int countdownSeconds;
    /**
     * Passed unchanged to both send-code calls; this class never assigns it.
     */
    public boolean forceSend;
    public boolean isPhoneMode;

    @Override
    public int getLayoutId() {
        return R.layout.b7;
    }

    @Override
    public void initView() {
        // type 4 resets the password by phone number, any other type by e-mail
        int type = getIntent().getIntExtra("type", 4);
        isPhoneMode = type == 4;

        mTvTitle.setText(getString(R.string.pr));

        // Only phone mode needs a default country code, so only this branch contacts the server
        // here.
        if (isPhoneMode) {
            addDisposable(api.getPhoneCode()
                    .compose(RxUtil.handleResult())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new BasePresenter<CountryPhone>() {
                        @Override
                        public void onNext(CountryPhone base) {
                            if (base != null) {
                                TextAppender.appendAndShow(
                                        new StringBuilder().append("+"),
                                        base.countryPhoneCode, mTvCountryCode);
                                try {
                                    // The label is updated before parsing, so on a
                                    // NumberFormatException it shows the server's text while
                                    // countryCode keeps its previous value (0 at first). For
                                    // example, a code of "86" shows "+86" and sets 86.
                                    countryCode = Integer.parseInt(base.countryPhoneCode);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }));
        } else {
            // E-mail mode reuses the phone field for the address, so the country label is hidden
            // and the hint and input type change.
            mTvCountryCode.setVisibility(View.GONE);
            mEdtPhone.setHint(R.string.r5);
            mEdtPhone.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        mCheckboxSetPwd.setOnCheckedChangeListener(new PasswordToggleListener(mEdtPwd));
        mCheckboxSetPwd2.setOnCheckedChangeListener(new PasswordToggleListener(mEdtPwd2));

        mEdtPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                phoneNumber = s.toString();
                // Passing either check enables the button only when no countdown is running, so
                // typing cannot re-enable it mid-countdown. Failing both checks disables it
                // whatever the countdown is. This check runs on the raw text with spaces, unlike
                // the send-code click path.
                if (StringUtil.isNonEmptyAndLong(phoneNumber, countryCode) || StringUtil.isEmail(phoneNumber)) {
                    if (countdownSeconds == 0) {
                        mTvCode.setEnabled(true);
                    }
                } else {
                    mTvCode.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String code = data.getStringExtra("code");
                // Both the field and the label are updated, so later validation and requests use
                // the picked code.
                countryCode = Integer.parseInt(code);
                mTvCountryCode.setText("+" + code);
            }
        }
    }

    @OnClick({R.id.tv_country_code,R.id.tv_code,R.id.tv_submit,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Spaces are removed before validating and sending, so "138 0000" is sent as
                // "1380000".
                String phoneNumStr = mEdtPhone.getText().toString().replaceAll(" ", "");
                // This is computed in both modes but is read only in the phone branch.
                boolean isPhoneValid = StringUtil.isNonEmptyAndLong(phoneNumStr, countryCode);

                Flowable<ApiResponse<RegisterStatus>> disposable;
                if (isPhoneMode) {
                    if (!isPhoneValid) {
                        AppUtils.showToastText(getString(R.string.hm));
                        return;
                    }
                    disposable = api.sendSmsCode(countryCode, phoneNumStr, "rstpwd", forceSend);
                } else {
                    if (!StringUtil.isEmail(phoneNumStr)) {
                        AppUtils.showToastText(context.getString(R.string.p7));
                        return;
                    }
                    disposable = api.sendOverseaEmailCode(phoneNumStr, "rstpwd", forceSend);
                }

                // The scheduler helper is applied before handleResult here, the reverse of the
                // order used in initView.
                addDisposable(disposable.compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new CountdownObserver(this, context)));
                break;

            case R.id.tv_country_code:
                // onActivityResult checks only the result code, not this request code.
                startActivityForResult(new Intent(context, PhoneCodeSelActivity.class), 10001);
                break;

            case R.id.tv_submit:
                // Unlike the send-code path, this code does not strip spaces from the phone text.
                String phone = TextFieldReader.readText(mEdtPhone);
                String newPwd = TextFieldReader.readText(mEdtPwd);
                String newPwd2 = TextFieldReader.readText(mEdtPwd2);
                String code = TextFieldReader.readText(mEdtCode);

                if (isPhoneMode) {
                    if (!StringUtil.isNonEmptyAndLong(phone, countryCode)) {
                        AppUtils.showToastText(getString(R.string.hm));
                        return;
                    }
                } else {
                    if (!StringUtil.isEmail(phone)) {
                        AppUtils.showToastText(getString(R.string.p7));
                        return;
                    }
                }

                // The checks run in a fixed order: identity, non-empty code, both passwords
                // passing isValidUsername, then equality. The first one that fails shows its toast
                // and stops the submit.
                if (TextUtils.isEmpty(code)) {
                    AppUtils.showToastText(getString(R.string.br));
                    return;
                }

                if (!StringUtil.isValidUsername(newPwd) || !StringUtil.isValidUsername(newPwd2)) {
                    AppUtils.showToastText(getString(R.string.k6));
                    return;
                }

                if (!newPwd.equals(newPwd2)) {
                    AppUtils.showToastText(getString(R.string.k7));
                    return;
                }

                // Hashing happens only after validation, so the length and equality checks apply
                // to the plain text, and only the hashed value goes into the request.
                newPwd = Md5Hasher.hash(newPwd);
                Flowable<ApiResponse<CustomerToken>> submitDisposable;
                if (isPhoneMode) {
                    // The phone reset sends the country code as a string next to the number, so a
                    // picked code of 86 becomes "86".
                    HashMap<String, String> map = new HashMap<>();
                    map.put("mobileCode", String.valueOf(countryCode));
                    map.put("mobile", phone);
                    map.put("code", code);
                    map.put("newPassword", newPwd);
                    map.put("type", "rstpwd");
                    submitDisposable = api.service.getCustomerToken(api.buildRequestBody(
                            "customer/v2/resetPassword", AppGlobals.getGson().toJson(map)));
                } else {
                    // The e-mail reset sends the address under "email" with no country code and
                    // posts to a different path.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("email", phone);
                    map.put("code", code);
                    map.put("newPassword", newPwd);
                    map.put("type", "rstpwd");
                    submitDisposable = api.service.getCustomerToken(api.buildRequestBody(
                            "customer/resetPassword/email", AppGlobals.getGson().toJson(map)));
                }

                addDisposable(submitDisposable.compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new ForgotPwdObserver(this, context)));
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's thread from running tasks after the activity is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }
}
