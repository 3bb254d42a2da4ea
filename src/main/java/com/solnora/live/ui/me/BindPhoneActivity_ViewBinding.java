/*
 * Binds BindPhoneActivity's seven view fields from the inflated layout and connects four views
 * (country code, code button, back and bind) to its onClick. The country-code and code views are
 * both fields and click targets, so one lookup fills the field and attaches the listener.
 * Utils.findRequiredView throws if an id is missing. unbind() nulls every field, detaches all four
 * listeners and marks the binding cleared, so calling it twice throws.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and a second unbind detects that null.
     */
    public BindPhoneActivity target;

    /**
     * The four clickable views are kept so unbind can remove the listeners that capture target.
     */
    public View countryCodeView;

    public View codeView;

    public View backView;

    public View bindView;

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // One lookup serves both the mTvCountryCode field and the click handler.
        view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode' and method 'onClick'");
        target.mTvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'", TextView.class);
        countryCodeView = view;
        // Debouncing drops rapid repeat taps, so the country picker is launched once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEdtPhone = Utils.castView(Utils.findRequiredView(source, R.id.edt_phone, "field 'mEdtPhone'"), R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mEdtCode = Utils.castView(Utils.findRequiredView(source, R.id.edt_code, "field 'mEdtCode'"), R.id.edt_code, "field 'mEdtCode'", EditText.class);
        // As with the country code, the code button is looked up once for its field and its click;
        // its enabled state, set by the activity, decides whether taps arrive.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
        target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEdtPwd = Utils.castView(Utils.findRequiredView(source, R.id.edt_pwd, "field 'mEdtPwd'"), R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
        target.mCheckboxSetPwd = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_set_pwd, "field 'mCheckboxSetPwd'"), R.id.checkbox_set_pwd, "field 'mCheckboxSetPwd'", CheckBox.class);
        // Back and bind are click targets only, so they need no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
        bindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind throws instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seven fields are nulled so the activity no longer holds the layout's views.
        target.mTvTitle = null;
        target.mTvCountryCode = null;
        target.mEdtPhone = null;
        target.mEdtCode = null;
        target.mTvCode = null;
        target.mEdtPwd = null;
        target.mCheckboxSetPwd = null;

        // Removing the listeners breaks their reference to the activity, so the views cannot keep
        // it alive.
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
