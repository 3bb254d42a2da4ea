/*
 * Lets the user attach either a phone number or an email address to the account by requesting a
 * verification code and then submitting it. The intent extra "type" picks the mode once in
 * initView: 4 gives phone mode with a server-supplied country code, and 4 is also the default when
 * the extra is absent; any other value gives email mode. A text watcher enables or disables the
 * send-code button based on the typed value. onClick handles send-code, submit, back and
 * country-picker taps, and onActivityResult feeds the picked country code back into countryCode.
 */
package com.solnora.live.ui.me;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import app.me.callback.PhoneVerifySubscriber;
import app.me.callback.VerificationPhoneObserver;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.init.PhoneCodeSelActivity;

import io.reactivex.disposables.Disposable;

import app.util.TimeFormatter;

import app.ui.auth.TextFieldReader;

import java.util.Timer;

import app.model.CountryPhone;

import app.net.BasePresenter;

import io.reactivex.Flowable;

import app.ui.misc.TextAppender;

import app.dispatch.AppUtils;

import app.util.SimpleTextWatcher;
import app.util.StringUtil;

public class VerificationPhoneActivity extends BaseActivity2 {
    /**
     * True for phone mode, false for email mode. The text watcher and both the send and submit
     * paths read it, so initView must set it before any of them can run.
     */
    public boolean isBindingMode;
    @BindView(R.id.edt_code)
    public EditText mEdtCode;
    @BindView(R.id.edt_phone)
    public EditText mEdtPhone;
    @BindView(R.id.tv_code)
    public TextView mTvCode;
    @BindView(R.id.tv_country_code)
    public TextView mTvCountryCode;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    /**
     * Latest raw text of the phone field, written by the text watcher. The click paths re-read the
     * field itself instead of using this value.
     */
    public String phoneInput;
    /**
     * Numeric country code. It stays 0 until the server reply or the picker sets it, and it is
     * passed to every phone validity check and phone request.
     */
    public int countryCode;
    public Timer countdownTimer = new Timer();
    /**
     * Typing re-enables the send-code button only while this is 0.
     */
    public int countdownSeconds = 0;
    /**
     * Passed unchanged as the last argument of both send-code requests.
     */
    public boolean sendingCode = false;

    @Override
    public int getLayoutId() {
        return R.layout.c3;
    }

    @Override
    public void initView() {
        // Example: type 4, or no extra at all, gives phone mode; type 2 gives email mode.
        boolean z = true;
        if (getIntent().getIntExtra("type", 4) != 4) {
            z = false;
        }
        this.isBindingMode = z;
        if (z) {
            this.mTvTitle.setText(getString(R.string.a2i));
            // Phone mode asks the server for a default country code. The reply is shown as "+"
            // plus the code and parsed into countryCode.
            addDisposable(api.getPhoneCode().compose(RxUtil.handleResult()).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BasePresenter<CountryPhone>() {
                @Override
                public void onNext(CountryPhone countryPhone) {
                    TextAppender.appendAndShow(new StringBuilder("+"), countryPhone.countryPhoneCode, VerificationPhoneActivity.this.mTvCountryCode);
                    // A code that is not plain integer text leaves countryCode at its previous
                    // value, while the label still shows the text.
                    try {
                        VerificationPhoneActivity.this.countryCode = Integer.parseInt(countryPhone.countryPhoneCode);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }));
        } else {
            this.mTvTitle.setText(getString(R.string.v5));
            // Email mode hides the country-code label (8 is View.GONE) and switches the field to
            // the email-address input type (32), so no country code is shown or used.
            this.mTvCountryCode.setVisibility(8);
            this.mEdtPhone.setHint(R.string.r5);
            this.mTvTips.setText(R.string.rv);
            this.mEdtPhone.setInputType(32);
        }
        // Recomputes the send-code button's enabled state after every edit. A valid value enables
        // the button only while countdownSeconds is 0; during a countdown a valid value leaves the
        // state unchanged. An invalid value always disables it.
        this.mEdtPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                VerificationPhoneActivity.this.phoneInput = editable.toString();
                if (VerificationPhoneActivity.this.isBindingMode) {
                    // Phone validity also depends on countryCode, so edits made before the country
                    // code arrives are checked against 0.
                    if (StringUtil.isNonEmptyAndLong(VerificationPhoneActivity.this.phoneInput, VerificationPhoneActivity.this.countryCode)) {
                        if (VerificationPhoneActivity.this.countdownSeconds == 0) {
                            VerificationPhoneActivity.this.mTvCode.setEnabled(true);
                            return;
                        }
                        return;
                    }
                    VerificationPhoneActivity.this.mTvCode.setEnabled(false);
                } else if (StringUtil.isEmail(VerificationPhoneActivity.this.phoneInput)) {
                    if (VerificationPhoneActivity.this.countdownSeconds == 0) {
                        VerificationPhoneActivity.this.mTvCode.setEnabled(true);
                    }
                } else {
                    VerificationPhoneActivity.this.mTvCode.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is RESULT_OK. The request code is not checked, so any OK reply that carries data is
        // read as the picker's answer; its "code" extra must be integer text or parseInt throws.
        if (i2 == -1 && intent != null) {
            String stringExtra = intent.getStringExtra("code");
            this.countryCode = Integer.parseInt(stringExtra);
            this.mTvCountryCode.setText("+" + stringExtra);
        }
    }

    @OnClick({R.id.tv_country_code, R.id.tv_code, R.id.iv_back, R.id.tv_bing_phone})
    public void onClick(View view) {
        Flowable sendCode;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.tv_bing_phone:
                // Submit first requires a non-empty verification code. Phone mode then validates
                // the number and sends it with the country code as text. Email mode sends the
                // address as typed, with no format check.
                String readText = TextFieldReader.readText(this.mEdtPhone);
                String readText2 = TextFieldReader.readText(this.mEdtCode);
                if (TextUtils.isEmpty(readText2)) {
                    AppUtils.showToastText(this.activity.getString(R.string.br));
                    return;
                }
                if (this.isBindingMode) {
                    if (!StringUtil.isNonEmptyAndLong(readText, this.countryCode)) {
                        AppUtils.showToastText(this.activity.getString(R.string.hm));
                        return;
                    } else {
                        sendCode = this.activity.api.bindMobile(readText, TimeFormatter.concat(new StringBuilder(), this.countryCode, ""), readText2, "");
                    }
                } else {
                    sendCode = this.activity.api.bindEmail(readText, readText2, "");
                }
                // PhoneVerifySubscriber receives the submit reply; the subscription is registered
                // through this.activity.
                this.activity.addDisposable((Disposable) sendCode.compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new PhoneVerifySubscriber(this, this.activity)));
                return;
            case R.id.tv_code:
                // Send-code strips spaces first, so "138 0000 0000" is checked and sent as
                // "13800000000". Phone mode requests an SMS and email mode an email code, both
                // with the purpose "binding".
                String replaceAll = this.mEdtPhone.getText().toString().replaceAll(" ", "");
                if (this.isBindingMode) {
                    if (!StringUtil.isNonEmptyAndLong(replaceAll, this.countryCode)) {
                        AppUtils.showToastText(getString(R.string.hm));
                        return;
                    } else {
                        sendCode = api.sendSmsCode(this.countryCode, replaceAll, "binding", this.sendingCode);
                    }
                } else if (!StringUtil.isEmail(replaceAll)) {
                    AppUtils.showToastText(this.activity.getString(R.string.p7));
                    return;
                } else {
                    sendCode = api.sendOverseaEmailCode(replaceAll, "binding", this.sendingCode);
                }
                // VerificationPhoneObserver receives the send result, with this activity as its
                // first argument.
                addDisposable((Disposable) sendCode.compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new VerificationPhoneObserver(this, this.activity)));
                return;
            case R.id.tv_country_code:
                // Opens the country picker with request code 10001; the chosen code comes back
                // through onActivityResult.
                startActivityForResult(new Intent(this.activity, PhoneCodeSelActivity.class), 10001);
                return;
            default:
                return;
        }
    }
}
