/*
 * Binds the MomentsFragment's create icon, country selector, tab strip and pager, and sends clicks
 * on the first two to onClick and onClickSelect. Both clickable views are also kept in fields so
 * that unbind can remove their listeners. Unbind clears the fragment's four view fields and drops
 * its own reference to the fragment. Any missing view id or wrong view type makes the constructor
 * throw during binding.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnora.live.R;
import com.solnora.live.widget.NoScrollViewPager;

public class MomentsFragment_ViewBinding implements Unbinder {
  public MomentsFragment target;

  public View ivCreateMomentsView;

  public View tvSelectView;

  public MomentsFragment_ViewBinding(final MomentsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_create_moments, "field 'mIvCreateMoments' and method 'onClick'");
    target.mIvCreateMoments = Utils.castView(view, R.id.iv_create_moments, "field 'mIvCreateMoments'", ImageView.class);
    ivCreateMomentsView = view;
    // Debouncing drops a second tap that comes right after the first, so one tap does not open two
    // popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onClickSelect'");
    target.mTvSelect = Utils.castView(view, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    tvSelectView = view;
    // Same debounce for the selector, so a double tap does not start MomentSelectActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelect();
      }
    });
    // The tab strip and pager have no click handlers, so their views are not kept for unbind.
    target.mVideoTabs = Utils.castView(Utils.findRequiredView(source, R.id.video_tabs, "field 'mVideoTabs'"), R.id.video_tabs, "field 'mVideoTabs'", SlidingTabLayout.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.vp_no, "field 'mViewPager'"), R.id.vp_no, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MomentsFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCreateMoments = null;
    target.mTvSelect = null;
    target.mVideoTabs = null;
    target.mViewPager = null;

    // Listeners are removed only after the fragment's fields are nulled. This code needs the saved
    // views, because the fragment's fields are already cleared.
    ivCreateMomentsView.setOnClickListener(null);
    ivCreateMomentsView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
