/*
 * Connects VerificationPhoneActivity's ButterKnife fields and click handler to the inflated
 * layout, and disconnects them later. The constructor looks up each required view by id and casts
 * it into the activity's field. The four tappable views (country code, send code, back, submit)
 * each get a debouncing listener that forwards the view to the activity's onClick, which tells
 * them apart by id. The tappable views are also kept here so unbind can detach their listeners;
 * unbind clears the activity's fields and may run only once.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.solnora.live.R;

public class VerificationPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Views whose click listeners this binder set. They are held only so unbind can remove those
     * listeners.
     */
    public View backView;
    public View bindPhoneView;
    public View countryCodeView;
    /**
     * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
     */
    public VerificationPhoneActivity target;
    public View sendCodeView;

    public VerificationPhoneActivity_ViewBinding(final VerificationPhoneActivity verificationPhoneActivity, View view) {
        this.target = verificationPhoneActivity;
        verificationPhoneActivity.mTvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The description string names both the field and the method. findRequiredView puts it in
        // the error it raises when the id is missing from the layout.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_country_code, "field 'mTvCountryCode' and method 'onClick'");
        verificationPhoneActivity.mTvCountryCode = Utils.castView(findRequiredView, R.id.tv_country_code, "field 'mTvCountryCode'", TextView.class);
        this.countryCodeView = findRequiredView;
        // DebouncingOnClickListener lets one click through and ignores further clicks until the
        // main thread re-enables it, so a quick double tap does not send two requests.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                verificationPhoneActivity.onClick(view2);
            }
        });
        verificationPhoneActivity.mEdtPhone = Utils.castView(Utils.findRequiredView(view, R.id.edt_phone, "field 'mEdtPhone'"), R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        verificationPhoneActivity.mEdtCode = Utils.castView(Utils.findRequiredView(view, R.id.edt_code, "field 'mEdtCode'"), R.id.edt_code, "field 'mEdtCode'", EditText.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
        verificationPhoneActivity.mTvCode = Utils.castView(findRequiredView2, R.id.tv_code, "field 'mTvCode'", TextView.class);
        this.sendCodeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                verificationPhoneActivity.onClick(view2);
            }
        });
        verificationPhoneActivity.mTvTips = Utils.castView(Utils.findRequiredView(view, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'", TextView.class);
        // The back and submit views have no activity field; only their listeners are bound.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.backView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                verificationPhoneActivity.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_bing_phone, "method 'onClick'");
        this.bindPhoneView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                verificationPhoneActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        VerificationPhoneActivity verificationPhoneActivity = this.target;
        if (verificationPhoneActivity != null) {
            this.target = null;
            verificationPhoneActivity.mTvTitle = null;
            verificationPhoneActivity.mTvCountryCode = null;
            verificationPhoneActivity.mEdtPhone = null;
            verificationPhoneActivity.mEdtCode = null;
            verificationPhoneActivity.mTvCode = null;
            verificationPhoneActivity.mTvTips = null;
            // Listeners are removed before the view references are dropped, so the layout's views
            // no longer point back to the activity.
            this.countryCodeView.setOnClickListener(null);
            this.countryCodeView = null;
            this.sendCodeView.setOnClickListener(null);
            this.sendCodeView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.bindPhoneView.setOnClickListener(null);
            this.bindPhoneView = null;
            return;
        }
        // Reached when unbind runs again after target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
