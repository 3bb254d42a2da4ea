/*
 * Binds ChangePhoneBindActivity's five view fields from the inflated layout and connects three
 * views (back, forgot password and next) to its onClick. None of the three clickable views is also
 * a field, so each has its own lookup. Utils.findRequiredView throws if an id is missing. unbind()
 * nulls the fields, detaches the three listeners and marks the binding cleared, so a second call
 * throws.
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

public class ChangePhoneBindActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and a second unbind detects that null.
     */
    public ChangePhoneBindActivity target;

    /**
     * The three clickable views are kept so unbind can remove the listeners that hold target.
     */
    public View backView;

    public View forgetPwdView;

    public View nextView;

    public ChangePhoneBindActivity_ViewBinding(final ChangePhoneBindActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvcBind = Utils.castView(Utils.findRequiredView(source, R.id.tv_c_bind, "field 'mTvcBind'"), R.id.tv_c_bind, "field 'mTvcBind'", TextView.class);
        target.mNowBindPhoneNum = Utils.castView(Utils.findRequiredView(source, R.id.now_bind_phone_num, "field 'mNowBindPhoneNum'"), R.id.now_bind_phone_num, "field 'mNowBindPhoneNum'", TextView.class);
        target.mEdtPwd = Utils.castView(Utils.findRequiredView(source, R.id.edt_pwd, "field 'mEdtPwd'"), R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
        target.mCheckboxPwd = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_pwd, "field 'mCheckboxPwd'"), R.id.checkbox_pwd, "field 'mCheckboxPwd'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // Debouncing drops rapid repeat taps; this matters most for next, which would otherwise
        // send the password check twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
        forgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePhoneBindActivity target = this.target;
        // A second unbind throws instead of working on cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the layout's views.
        target.mTvTitle = null;
        target.mTvcBind = null;
        target.mNowBindPhoneNum = null;
        target.mEdtPwd = null;
        target.mCheckboxPwd = null;

        // Detaching each listener removes its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
