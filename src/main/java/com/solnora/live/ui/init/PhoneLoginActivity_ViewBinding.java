/*
 * Connects PhoneLoginActivity's annotated fields and its single onClick handler to the views in
 * the layout, and later undoes that. The constructor looks up each view by id, throws if one is
 * missing or has the wrong type, stores it in the activity, and gives the five clickable views
 * debouncing listeners that all forward to onClick. unbind clears the activity's fields and
 * detaches those listeners, and may run only once.
 */
package com.solnora.live.ui.init;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.solnora.live.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public PhoneLoginActivity target;

  /**
   * Clickable views are kept here as well as in the activity so unbind can remove their listeners.
   * Back, login and forgot-password have no field in the activity.
   */
  public View viewForgotPwd;

  public View viewBack;

  public View viewLogin;

  public View viewRegister;

  public View viewCountryCode;

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The calling-code label is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode' and method 'onClick'");
    target.mTvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'", TextView.class);
    viewCountryCode = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, which limits duplicate onClick calls, and so duplicate requests, from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtPhone = Utils.castView(Utils.findRequiredView(source, R.id.edt_phone, "field 'mEdtPhone'"), R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtPwd = Utils.castView(Utils.findRequiredView(source, R.id.edt_pwd, "field 'mEdtPwd'"), R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    target.mCheckboxSetPwd = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_set_pwd, "field 'mCheckboxSetPwd'"), R.id.checkbox_set_pwd, "field 'mCheckboxSetPwd'", CheckBox.class);
    // Bound only for its click, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "method 'onClick'");
    viewForgotPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners so the activity no longer points at views of a
    // torn-down layout.
    target.mTvTitle = null;
    target.mTvCountryCode = null;
    target.mTvRegister = null;
    target.mEdtPhone = null;
    target.mEdtPwd = null;
    target.mCheckboxSetPwd = null;

    // Removing each listener drops the view's reference back to the activity.
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgotPwd.setOnClickListener(null);
    viewForgotPwd = null;
  }
}
