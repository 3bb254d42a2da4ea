/*
 * Binds a phone number to the current account. On start it fetches a default country dial code,
 * shows it with a leading "+" and keeps its numeric form in countryCode. A watcher on the phone
 * field enables the code button only when StringUtil.isNonEmptyAndLong accepts the number for that
 * code and countDown is 0. The code button requests an SMS code for "binding", handled by
 * BindPhoneCodeObserver. The bind button checks phone, code and password, then sends the password
 * through Md5Hasher.hash and closes on success. Another country can be chosen through
 * phoneCodeLauncher, whose result PhoneCodeResultCallback handles.
 */
package com.solnora.live.ui.me;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.init.PhoneCodeSelActivity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.dispatch.AppUtils;
import app.me.callback.BindPhoneCodeObserver;
import app.me.callback.PhoneCodeResultCallback;
import app.model.CountryPhone;
import app.net.BasePresenter;
import app.ui.auth.TextFieldReader;
import app.ui.misc.TextAppender;
import app.util.Md5Hasher;
import app.util.StringUtil;

import base.BaseActivity2;

import java.util.Timer;

public class BindPhoneActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_country_code)
    public TextView mTvCountryCode;
    @BindView(R.id.edt_phone)
    public EditText mEdtPhone;
    @BindView(R.id.edt_code)
    public EditText mEdtCode;
    @BindView(R.id.tv_code)
    public TextView mTvCode;
    @BindView(R.id.edt_pwd)
    public EditText mEdtPwd;
    @BindView(R.id.checkbox_set_pwd)
    public CheckBox mCheckboxSetPwd;

    public Timer timer = new Timer();
    public String phone;
    /**
     * countryCode stays 0 until a dial code has been parsed; a non-zero countDown keeps the code
     * button disabled even for a valid number.
     */
    public int countDown, countryCode;
    public boolean hasPassword;
    /** Registered with the screen: a launcher can't be registered once the screen has started. */
    public ActivityResultLauncher<Intent> phoneCodeLauncher =
        registerForActivityResult(new StartActivityForResult(), new PhoneCodeResultCallback(this));

    @Override
    public int getLayoutId() {
        return R.layout.az;
    }

    @Override
    public void initView() {
        mTvTitle.setText(getString(R.string.kh));

        // 获取国家手机号码
        addDisposable(api.getPhoneCode()
            .compose(RxUtil.handleResult())
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(new BasePresenter<CountryPhone>() {
                @Override
                public void onNext(CountryPhone countryPhone) {
                    // Shows the fetched code prefixed with "+" in the country field.
                    TextAppender.appendAndShow(new StringBuilder("+"),
                        countryPhone.countryPhoneCode, mTvCountryCode);
                    // A code that is not a plain integer is only logged, leaving the previous
                    // countryCode, 0 at first.
                    try {
                        countryCode = Integer.parseInt(countryPhone.countryPhoneCode);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }));

        // 监听手机号码输入框
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the raw text, spaces included; the code button strips spaces before its
                // own check.
                phone = s.toString();
                if (StringUtil.isNonEmptyAndLong(phone,
                    countryCode)) {
                    // A valid number alone is not enough: the button is re-enabled only while
                    // countDown is 0.
                    if (countDown == 0) {
                        mTvCode.setEnabled(true);
                    }
                } else {
                    // Any number the check rejects disables the button at once.
                    mTvCode.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_country_code, R.id.tv_code, R.id.tv_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_country_code:
                // Opens the country picker; its result comes back to the callback registered when
                // this screen was constructed.
                phoneCodeLauncher.launch(
                    new Intent(activity, PhoneCodeSelActivity.class),  /* options= */ null);
                break;
            case R.id.tv_code:
                // Disabled first so a second tap cannot send another request. If the number is
                // then rejected, the button stays disabled until the watcher accepts an edited
                // number.
                mTvCode.setEnabled(false);
                // 获取验证码
                String phoneNumber = mEdtPhone.getText().toString().replaceAll(" ", "");
                // 非空校验
                if (StringUtil.isNonEmptyAndLong(phoneNumber,
                    countryCode)) {
                    // The "binding" purpose and hasPassword are sent with the number; the reply
                    // goes to BindPhoneCodeObserver.
                    addDisposable(
                        api.sendSmsCode(countryCode, phoneNumber, "binding", hasPassword)
                            .compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new BindPhoneCodeObserver(this, activity)));
                } else {
                    AppUtils.showToastText(getString(R.string.hm));
                    return;
                }
                break;
            case R.id.tv_bind:
                // 验证数据
                String phone = TextFieldReader.readText(mEdtPhone),
                    pwd = TextFieldReader.readText(mEdtPwd), code = TextFieldReader.readText(mEdtCode);
                // The checks run in order: phone, non-empty code, then the password via
                // isValidUsername. The first failure shows its toast and sends nothing.
                if (!StringUtil.isNonEmptyAndLong(phone, countryCode)) {
                    AppUtils.showToastText(getString(R.string.hm));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    AppUtils.showToastText(getString(R.string.br));
                    return;
                }
                if (!StringUtil.isValidUsername(pwd)) {
                    AppUtils.showToastText(getString(R.string.k6));
                    return;
                }
                // The dial code is sent as a string and the password only as its Md5Hasher.hash
                // value.
                addDisposable(api.bindMobile(phone, countryCode + "", code, Md5Hasher.hash(pwd))
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new BasePresenter<Object>(activity) {
                        @Override
                        public void onNext(Object o) {
                            // Success shows a toast and closes the screen; errors are left to
                            // BasePresenter.
                            AppUtils.showToastRes(R.string.bind_success);
                            finish();
                        }
                    }));
                break;
        }
    }
}
