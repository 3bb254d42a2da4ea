package com.solnora.live.ui.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnora.live.R;

import app.binding.ViewClickListener;
import app.binding.ViewFinder;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    public BindPhoneActivity target;

    public View countryCodeView;

    public View codeView;

    public View backView;

    public View bindView;

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode' and method 'onClick'");
        target.mTvCountryCode = ViewFinder.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'", TextView.class);
        countryCodeView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEdtPhone = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_phone, "field 'mEdtPhone'"), R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mEdtCode = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_code, "field 'mEdtCode'"), R.id.edt_code, "field 'mEdtCode'", EditText.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
        target.mTvCode = ViewFinder.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        codeView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEdtPwd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_pwd, "field 'mEdtPwd'"), R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
        target.mCheckboxSetPwd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.checkbox_set_pwd, "field 'mCheckboxSetPwd'"), R.id.checkbox_set_pwd, "field 'mCheckboxSetPwd'", CheckBox.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
        bindView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCountryCode = null;
        target.mEdtPhone = null;
        target.mEdtCode = null;
        target.mTvCode = null;
        target.mEdtPwd = null;
        target.mCheckboxSetPwd = null;

        countryCodeView.setOnClickListener(null);
        countryCodeView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        backView.setOnClickListener(null);
        backView = null;
        bindView.setOnClickListener(null);
        bindView = null;
    }
}
