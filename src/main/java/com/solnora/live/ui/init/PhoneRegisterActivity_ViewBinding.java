/*
 * Connects PhoneRegisterActivity's annotated fields and its onClick handler to the layout's views.
 * The constructor looks up each view by id, throws if one is missing or has the wrong type, and
 * gives the four clickable views debouncing listeners that forward to the single onClick switch.
 * unbind clears the fields, detaches those listeners and throws if it runs a second time.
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

public class PhoneRegisterActivity_ViewBinding implements Unbinder {
  public PhoneRegisterActivity target;

  /**
   * Click targets are kept for unbind; back and register are bound only for clicks and have no
   * field in the activity.
   */
  public View viewRegister;

  public View viewBack;

  public View viewCode;

  public View viewCountryCode;

  public PhoneRegisterActivity_ViewBinding(final PhoneRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The calling-code label serves as both field and click target from one lookup.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode' and method 'onClick'");
    target.mTvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'", TextView.class);
    viewCountryCode = view;
    // Debouncing ignores clicks that arrive while an earlier one is still being handled, limiting
    // repeated picker launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtPhone = Utils.castView(Utils.findRequiredView(source, R.id.edt_phone, "field 'mEdtPhone'"), R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtCode = Utils.castView(Utils.findRequiredView(source, R.id.edt_code, "field 'mEdtCode'"), R.id.edt_code, "field 'mEdtCode'", EditText.class);
    target.mEdtPwd = Utils.castView(Utils.findRequiredView(source, R.id.edt_pwd, "field 'mEdtPwd'"), R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    // The code button is both mTvCode, whose enabled state the text watcher changes, and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_set_pwd, "field 'mCheckBox'"), R.id.checkbox_set_pwd, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The register button is wired only to onClick.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneRegisterActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCountryCode = null;
    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mEdtPwd = null;
    target.mTvCode = null;
    target.mCheckBox = null;

    // Removing the listeners drops each view's reference back to the activity.
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
