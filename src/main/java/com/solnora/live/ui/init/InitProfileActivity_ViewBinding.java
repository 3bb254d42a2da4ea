/*
 * Binds InitProfileActivity's views for Butter Knife the same way as the binding for the second
 * profile screen, but for a different layout. Eleven activity fields are filled. Four of those
 * views, iv_avt, tv_name, tv_birthday and iv_avt_cn, also get click listeners, and four more views
 * are click-only. Every listener forwards to the activity's single onClick, which must tell clicks
 * apart by view id. unbind clears the fields and listeners and throws if run twice.
 */
package com.solnora.live.ui.init;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.solnora.live.R;
import com.solnora.live.widget.imageview.CircleImageView;

public class InitProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to reject a second call.
   */
  public InitProfileActivity target;

  /**
   * One reference per clickable view, held so unbind can detach its listener; four of these are
   * the same objects stored in the activity's fields.
   */
  public View ivAvtView;
  public View tvNameView;
  public View tvBirthdayView;
  public View ivAvtCnView;
  public View ivBackView;
  public View llMaleView;
  public View llFemaleView;
  public View btnSubmitView;

  public InitProfileActivity_ViewBinding(final InitProfileActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, and the error text names
    // both uses. The same local is then cast and stored in the activity, and also remembered here.
    View iv_avtView = Utils.findRequiredView(source, R.id.iv_avt, "field 'mIvAvt' and method 'onClick'");
    // castView expects CircleImageView, so a layout that uses another view type under this id
    // fails at bind time.
    target.mIvAvt = Utils.castView(iv_avtView, R.id.iv_avt, "field 'mIvAvt'", CircleImageView.class);
    ivAvtView = iv_avtView;
    ivAvtView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tv_nameView = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    target.mTvName = Utils.castView(tv_nameView, R.id.tv_name, "field 'mTvName'", TextView.class);
    tvNameView = tv_nameView;
    tvNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tv_birthdayView = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = Utils.castView(tv_birthdayView, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    tvBirthdayView = tv_birthdayView;
    tvBirthdayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These gender image and text views are fields only; the clickable views for gender are
    // ll_male and ll_female, bound below.
    target.mIvMale = Utils.castView(Utils.findRequiredView(source, R.id.iv_male, "field 'mIvMale'"), R.id.iv_male, "field 'mIvMale'", ImageView.class);
    target.mTvMale = Utils.castView(Utils.findRequiredView(source, R.id.tv_male, "field 'mTvMale'"), R.id.tv_male, "field 'mTvMale'", TextView.class);
    target.mIvFemale = Utils.castView(Utils.findRequiredView(source, R.id.iv_female, "field 'mIvFemale'"), R.id.iv_female, "field 'mIvFemale'", ImageView.class);
    target.mTvFemale = Utils.castView(Utils.findRequiredView(source, R.id.tv_female, "field 'mTvFemale'"), R.id.tv_female, "field 'mTvFemale'", TextView.class);
    target.mEdtCode = Utils.castView(Utils.findRequiredView(source, R.id.edt_code, "field 'mEdtCode'"), R.id.edt_code, "field 'mEdtCode'", EditText.class);
    View iv_avt_cnView = Utils.findRequiredView(source, R.id.iv_avt_cn, "field 'mIvAvtCn' and method 'onClick'");
    target.mIvAvtCn = Utils.castView(iv_avt_cnView, R.id.iv_avt_cn, "field 'mIvAvtCn'", CircleImageView.class);
    ivAvtCnView = iv_avt_cnView;
    ivAvtCnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCnTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_cn_tips, "field 'mTvCnTips'"), R.id.tv_cn_tips, "field 'mTvCnTips'", TextView.class);
    // The last four views get listeners but no field, so the activity reaches them only through
    // the View passed to onClick.
    ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llMaleView = Utils.findRequiredView(source, R.id.ll_male, "method 'onClick'");
    llMaleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llFemaleView = Utils.findRequiredView(source, R.id.ll_female, "method 'onClick'");
    llFemaleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InitProfileActivity target = this.target;
    // The null check on target turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops referencing the views; activity code that touches
    // them after unbind finds null.
    target.mTvTitle = null;
    target.mIvAvt = null;
    target.mTvName = null;
    target.mTvBirthday = null;
    target.mIvMale = null;
    target.mTvMale = null;
    target.mIvFemale = null;
    target.mTvFemale = null;
    target.mEdtCode = null;
    target.mIvAvtCn = null;
    target.mTvCnTips = null;

    // Each listener is removed before its reference is dropped, breaking the link from the view to
    // the anonymous listener and the activity it captured.
    ivAvtView.setOnClickListener(null);
    ivAvtView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    ivAvtCnView.setOnClickListener(null);
    ivAvtCnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMaleView.setOnClickListener(null);
    llMaleView = null;
    llFemaleView.setOnClickListener(null);
    llFemaleView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
