/*
 * Connects ForgotPwdActivity's view fields and click handling to the inflated layout, following
 * ButterKnife's generated-binder pattern. The constructor looks up each required view by id, casts
 * it to the field's type and assigns it to the target. The four clickable views also get a
 * debouncing listener that forwards to the activity's single onClick, and they are kept here so
 * unbind can detach them. unbind nulls the target's fields and listeners and can succeed only
 * once.
 */
package com.solnora.live.ui.init;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
    public ForgotPwdActivity target;

    /**
     * These four references exist so unbind can remove listeners; iv_back has no field on the
     * target, so this is its only reference.
     */
    public View countryCodeView;
    public View codeView;
    public View submitView;
    public View backView;

    public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, with an error message that
        // names the field.
        target.mTvTitle = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_title,
                        "field 'mTvTitle'"),
                R.id.tv_title, "field 'mTvTitle'", TextView.class);

        view = Utils.findRequiredView(source,
                R.id.tv_country_code, "field 'mTvCountryCode' and method 'onClick'");
        target.mTvCountryCode = Utils.castView(view,
                R.id.tv_country_code, "field 'mTvCountryCode'", TextView.class);
        countryCodeView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives too soon after the
        // one before. All four listeners forward to the same onClick, which switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mEdtPhone = Utils.castView(
                Utils.findRequiredView(source, R.id.edt_phone,
                        "field 'mEdtPhone'"),
                R.id.edt_phone, "field 'mEdtPhone'", EditText.class);

        target.mEdtCode = Utils.castView(
                Utils.findRequiredView(source, R.id.edt_code,
                        "field 'mEdtCode'"),
                R.id.edt_code, "field 'mEdtCode'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_code,
                "field 'mTvCode' and method 'onClick'");
        target.mTvCode = Utils.castView(view, R.id.tv_code,
                "field 'mTvCode'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mEdtPwd = Utils.castView(
                Utils.findRequiredView(source, R.id.edt_pwd,
                        "field 'mEdtPwd'"),
                R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);

        target.mCheckboxSetPwd = Utils.castView(
                Utils.findRequiredView(source, R.id.checkbox_set_pwd,
                        "field 'mCheckboxSetPwd'"),
                R.id.checkbox_set_pwd, "field 'mCheckboxSetPwd'", CheckBox.class);

        target.mEdtPwd2 = Utils.castView(
                Utils.findRequiredView(source, R.id.edt_pwd2,
                        "field 'mEdtPwd2'"),
                R.id.edt_pwd2, "field 'mEdtPwd2'", EditText.class);

        target.mCheckboxSetPwd2 = Utils.castView(
                Utils.findRequiredView(source, R.id.checkbox_set_pwd2,
                        "field 'mCheckboxSetPwd2'"),
                R.id.checkbox_set_pwd2, "field 'mCheckboxSetPwd2'", CheckBox.class);

        view = Utils.findRequiredView(source, R.id.tv_submit,
                "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit,
                "field 'mTvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The back view is bound only for clicks and gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back,
                "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPwdActivity target = this.target;
        // Because target is nulled below, a second unbind call fails here instead of clearing the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy is still used to clear the activity's fields after this reference is
        // dropped.
        this.target = null;

        target.mTvTitle = null;
        target.mTvCountryCode = null;
        target.mEdtPhone = null;
        target.mEdtCode = null;
        target.mTvCode = null;
        target.mEdtPwd = null;
        target.mCheckboxSetPwd = null;
        target.mEdtPwd2 = null;
        target.mCheckboxSetPwd2 = null;
        target.mTvSubmit = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        countryCodeView.setOnClickListener(null);
        countryCodeView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
