/*
 * Binds LiveRateActivity's six view fields to its layout and sends taps on the back and submit
 * views to its onClick through debouncing listeners; unbind clears the fields and detaches both
 * listeners, and throws if it is called twice.
 */
package com.solnora.live.ui.video;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;
import com.solnora.live.widget.RatingBar;
import com.solnora.live.widget.imageview.HeadImageView;

public class LiveRateActivity_ViewBinding implements Unbinder {
  public LiveRateActivity target;

  /**
   * Back and submit have no activity field, so these two references are kept only to remove their
   * listeners in unbind.
   */
  public View viewBack;

  public View viewSubmit;

  /**
   * A missing id or a view of the wrong class throws from Utils here, when the activity is bound.
   */
  public LiveRateActivity_ViewBinding(LiveRateActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvHeader = Utils.castView(Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'"), R.id.iv_header, "field 'mIvHeader'", HeadImageView.class);
    target.mTvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mViewRate = Utils.castView(Utils.findRequiredView(source, R.id.view_rate, "field 'mViewRate'"), R.id.view_rate, "field 'mViewRate'", RatingBar.class);
    target.mRcView = Utils.castView(Utils.findRequiredView(source, R.id.rc_view, "field 'mRcView'"), R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one quick double tap on submit calls onClick once.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRateActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mViewRate = null;
    target.mRcView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
