/*
 * Handles the result of sending a verification code from the bind dialog. On success it locks the
 * code view, records the target and send time as JSON under a mode-specific preference key, and
 * starts the countdown. Both paths set setPwd to true.
 */
package com.solnora.live.util.dialog;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import app.model.PhoneInfo;
import app.model.RegisterStatus;
import app.net.ApiException;
import app.net.BasePresenter;
import app.util.AppPreferences;

public class SendCodeSubscriber extends BasePresenter<RegisterStatus> {
    public final String phone;
    public final BindPhoneDialog.Builder builder;

    public SendCodeSubscriber(BindPhoneDialog.Builder builder, Context mContext, String phone) {
        super(mContext);
        this.builder = builder;
        this.phone = phone;
    }

    @Override
    public void showError(ApiException rxe) {
        // The base class reports the error first; setPwd is then set just as on success.
        super.showError(rxe);
        builder.setPwd = true;
    }

    @Override
    public void onNext(RegisterStatus registerStatus) {
        builder.mTvCode.setEnabled(false);
        // countdown must be nonzero before startCountdown runs, because BindPhoneTextWatcher keeps
        // the code view disabled while it is nonzero.
        builder.countdown = 60;
        PhoneInfo phoneInfo = new PhoneInfo();
        phoneInfo.phone = phone;
        phoneInfo.time = System.currentTimeMillis();
        // Email and phone targets use separate keys, and only the phone record also stores the
        // country code.
        if (builder.isEmailMode) {
            AppPreferences.getInstance().put("sp_email_bing", JSON.toJSONString(phoneInfo));
        } else {
            phoneInfo.phoneCode = builder.countryCode;
            AppPreferences.getInstance().put("sp_phone_bing", JSON.toJSONString(phoneInfo));
        }
        builder.startCountdown();
        builder.setPwd = true;
    }
}
