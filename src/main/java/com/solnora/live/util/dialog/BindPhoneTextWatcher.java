/*
 * Watches the bind dialog's input and enables the code view only while the text is valid for the
 * current mode. In email mode it must be an email address; otherwise it must be a phone number,
 * checked against the builder's country code.
 */
package com.solnora.live.util.dialog;

import android.text.Editable;

import app.util.SimpleTextWatcher;
import app.util.StringUtil;

public class BindPhoneTextWatcher extends SimpleTextWatcher {
    public final BindPhoneDialog.Builder builder;

    public BindPhoneTextWatcher(BindPhoneDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        builder.phone = s.toString();
        if (builder.isEmailMode) {
            // 邮箱校验
            if (StringUtil.isEmail(builder.phone)) {
                // While a countdown is running (nonzero), valid input leaves the view as it is, so
                // it stays disabled until the countdown ends.
                if (builder.countdown == 0) {
                    builder.mTvCode.setEnabled(true);
                }
            } else {
                builder.mTvCode.setEnabled(false);
            }
        } else {
            // 手机号校验
            if (StringUtil.isNonEmptyAndLong(builder.phone, builder.countryCode)) {
                if (builder.countdown == 0) {
                    builder.mTvCode.setEnabled(true);
                }
            } else {
                builder.mTvCode.setEnabled(false);
            }
        }
    }
}
