/*
 * Binds VideoFragment's views from a root view into its fields and sends clicks on the filter
 * text, the to-top layout and the rank view to the fragment's onClick. The constructor fills every
 * field at once. unbind clears them again and removes the three click listeners. unbind must run
 * only once per binding.
 */
package com.solnora.live.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnora.live.R;
import com.solnora.live.widget.NoScrollViewPager;

public class VideoFragment_ViewBinding implements Unbinder {
  public VideoFragment target;

  public View viewTvFilter;

  public View viewRlToTop;

  public View viewIvRank;

  /**
   * Each findRequiredView throws IllegalStateException if the id is absent under source. castView
   * throws if the view is not the given class. The string names the field and method in that error
   * message.
   */
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.mVideoTabs = Utils.castView(Utils.findRequiredView(source, R.id.video_tabs, "field 'mVideoTabs'"), R.id.video_tabs, "field 'mVideoTabs'", SlidingTabLayout.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.vp_no, "field 'mViewPager'"), R.id.vp_no, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    // Kept so unbind can still reach this view and clear its listener after the fragment's field
    // is set to null.
    viewTvFilter = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_top, "field 'mRelTop' and method 'onClick'");
    target.mRelTop = Utils.castView(view, R.id.rl_to_top, "field 'mRelTop'", RelativeLayout.class);
    viewRlToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'mViewTemp'");
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'mViewRank' and method 'onClick'");
    // mViewRank is typed as a plain View, so no cast is needed here.
    target.mViewRank = view;
    viewIvRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAge = Utils.castView(Utils.findRequiredView(source, R.id.tv_age, "field 'mTvAge'"), R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvFee = Utils.castView(Utils.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'"), R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mFlFilter = Utils.castView(Utils.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'"), R.id.fl_filter, "field 'mFlFilter'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of working on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoTabs = null;
    target.mViewPager = null;
    target.mTvFilter = null;
    target.mRelTop = null;
    target.mViewTemp = null;
    target.mViewRank = null;
    target.mTvAge = null;
    target.mTvFee = null;
    target.mFlFilter = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
    viewRlToTop.setOnClickListener(null);
    viewRlToTop = null;
    viewIvRank.setOnClickListener(null);
    viewIvRank = null;
  }
}
