/*
 * Connects a GroupIMActivity to its inflated layout. It finds five required views by id and stores
 * them in the activity's fields. It attaches debounced click listeners to three of them, and each
 * listener forwards to onViewClicked. unbind reverses this and throws if it is called a second
 * time.
 */
package com.solnora.live.ui.msg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupIMActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and a later call uses that null
   * to detect that the bindings were already cleared.
   */
  public GroupIMActivity target;

  /**
   * These clickable views are kept here so that unbind can detach their listeners after the
   * activity's own fields have been nulled.
   */
  public View viewTvRight;

  public View viewIvBack;

  public View viewBtnViewHistory;

  public GroupIMActivity_ViewBinding(final GroupIMActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing from
    // the layout. castView throws when the view is not a TextView. Either way, a layout mismatch
    // fails at bind time and not at first use.
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right is both stored in a field and made clickable, so this single lookup serves both
    // purposes.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLeftPaper = Utils.castView(Utils.findRequiredView(source, R.id.tv_left_paper, "field 'mTvLeftPaper'"), R.id.tv_left_paper, "field 'mTvLeftPaper'", TextView.class);
    target.mTvPayPaper = Utils.castView(Utils.findRequiredView(source, R.id.tv_group_tipss, "field 'mTvPayPaper'"), R.id.tv_group_tipss, "field 'mTvPayPaper'", TextView.class);
    target.mRcvGroupIm = Utils.castView(Utils.findRequiredView(source, R.id.rcv_group_im, "field 'mRcvGroupIm'"), R.id.rcv_group_im, "field 'mRcvGroupIm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_history, "method 'onViewClicked'");
    viewBtnViewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupIMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind throws instead of running
    // twice.
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvLeftPaper = null;
    target.mTvPayPaper = null;
    target.mRcvGroupIm = null;

    // Each listener captures the activity, so it is removed to stop the views from keeping a
    // reference to it.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnViewHistory.setOnClickListener(null);
    viewBtnViewHistory = null;
  }
}
