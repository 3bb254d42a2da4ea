/*
 * Binds the feedback screen's views onto a FeedActivity. The back button and the submit button are
 * wired to its onClick(View). The constructor fills nine activity fields and installs two
 * debouncing listeners. unbind() releases the binding once: it nulls those fields and detaches
 * both listeners.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnora.live.R;
import com.solnora.live.widget.CommonShapeButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null value to reject a second call.
   */
  public FeedActivity target;

  /**
   * Both View fields hold the clickable views only so that unbind can remove their listeners.
   */
  public View ivBackView;

  public View btnSubmitView;

  /**
   * Every id must exist in source with the declared type. Otherwise findRequiredView or castView
   * throws while binding, before the activity uses any field.
   */
  public FeedActivity_ViewBinding(FeedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The listener forwards to target.onClick(v). That method switches on the view id to tell back
    // from submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvTitle = Utils.castView(Utils.findRequiredView(source, R.id.iv_title, "field 'mIvTitle'"), R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    // tv_right is bound as a plain field here with no click listener, so taps on it do nothing
    // through this binding.
    target.mTvRight = Utils.castView(Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mIvMenu = Utils.castView(Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu'"), R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    target.mRlLayout = Utils.castView(Utils.findRequiredView(source, R.id.rl_layout, "field 'mRlLayout'"), R.id.rl_layout, "field 'mRlLayout'", RelativeLayout.class);
    target.mTvSum = Utils.castView(Utils.findRequiredView(source, R.id.tv_sum, "field 'mTvSum'"), R.id.tv_sum, "field 'mTvSum'", TextView.class);
    target.mEditText = Utils.castView(Utils.findRequiredView(source, R.id.edit_text, "field 'mEditText'"), R.id.edit_text, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", CommonShapeButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the views are touched, so a repeated call throws
    // IllegalStateException.
    FeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvTitle = null;
    target.mTvRight = null;
    target.mIvMenu = null;
    target.mRlLayout = null;
    target.mTvSum = null;
    target.mEditText = null;
    target.mBtnSubmit = null;

    // The anonymous listeners capture the activity, so they are removed before the view fields are
    // dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
