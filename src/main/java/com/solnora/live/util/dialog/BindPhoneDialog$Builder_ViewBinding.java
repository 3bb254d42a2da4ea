/*
 * Connects a BindPhoneDialog.Builder to the views of its inflated layout. The constructor looks up
 * each required view by id and casts it into the builder's matching field. For the four clickable
 * views it also attaches a click listener that forwards to the builder's onClick. It keeps its own
 * references to those four views so that unbind can detach their listeners later. unbind works
 * once: it clears the builder's view fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.solnora.live.util.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.solnora.live.R;

public class BindPhoneDialog$Builder_ViewBinding implements Unbinder {
  public BindPhoneDialog.Builder target;

  /**
   * Kept only so unbind can remove this view's listener; the builder's mTvCountryCode field points
   * to the same view, cast to TextView.
   */
  public View countryCodeView;

  public View codeView;

  public View negativeView;

  public View positiveView;

  /**
   * Must run after the layout is inflated, because every lookup below is required and a missing id
   * fails at once instead of leaving a null field.
   */
  public BindPhoneDialog$Builder_ViewBinding(BindPhoneDialog.Builder target, View source) {
    this.target = target;

    View view;
    // The description string only names the field in the error that findRequiredView raises when
    // the id is absent from source.
    view = Utils.findRequiredView(source, R.id.dialog_title, "field 'mDialogTitle'");
    target.mDialogTitle = Utils.castView(view, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode' and method 'onClick'");
    target.mTvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'", TextView.class);
    countryCodeView = view;
    // ButterKnife's debouncing listener drops repeat clicks that come in quick succession; each
    // accepted click reaches the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_phone, "field 'mEdtPhone'");
    target.mEdtPhone = Utils.castView(view, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_code, "field 'mEdtCode'");
    target.mEdtCode = Utils.castView(view, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_pwd, "field 'mEdtPwd'");
    target.mEdtPwd = Utils.castView(view, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkbox_set_pwd, "field 'mCheckboxSetPwd'");
    target.mCheckboxSetPwd = Utils.castView(view, R.id.checkbox_set_pwd, "field 'mCheckboxSetPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.dialog_negative, "field 'mBtnNegative' and method 'onClick'");
    target.mBtnNegative = Utils.castView(view, R.id.dialog_negative, "field 'mBtnNegative'", Button.class);
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is stored as a plain View, so it needs no cast.
    target.mDialogDivider = Utils.findRequiredView(source, R.id.dialog_divider, "field 'mDialogDivider'");
    view = Utils.findRequiredView(source, R.id.dialog_positive, "field 'mBtnPositive' and method 'onClick'");
    target.mBtnPositive = Utils.castView(view, R.id.dialog_positive, "field 'mBtnPositive'", Button.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_llyt_btn, "field 'mDialogLlytBtn'");
    target.mDialogLlytBtn = Utils.castView(view, R.id.dialog_llyt_btn, "field 'mDialogLlytBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindPhoneDialog.Builder target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the bindings as cleared, even though the local copy is still used
    // below.
    this.target = null;

    target.mDialogTitle = null;
    target.mTvContent = null;
    target.mTvCountryCode = null;
    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mTvCode = null;
    target.mEdtPwd = null;
    target.mCheckboxSetPwd = null;
    target.mBtnNegative = null;
    target.mDialogDivider = null;
    target.mBtnPositive = null;
    target.mDialogLlytBtn = null;

    // Removing the listeners drops each view's reference to the anonymous listener and, through
    // it, to the builder.
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
