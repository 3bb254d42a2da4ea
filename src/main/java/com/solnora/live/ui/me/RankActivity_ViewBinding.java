/*
 * Binds RankActivity's tab layout and pager fields, and routes iv_back and iv_menu clicks through
 * debounced listeners to the activity's onClick. unbind reverses this once and throws if it is
 * called again.
 */
package com.solnora.live.ui.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnora.live.R;
import com.solnora.live.widget.NoScrollViewPager;

public class RankActivity_ViewBinding implements Unbinder {
  public RankActivity target;

  /**
   * backView and menuView have no matching activity fields; they are kept only so unbind can
   * detach their listeners.
   */
  public View backView;

  public View menuView;

  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.target = target;
    View view;

    target.mRankTabs = Utils.findRequiredViewAsType(source, R.id.rank_tabs, "field 'mRankTabs'", SlidingTabLayout.class);
    target.mRankPager = Utils.findRequiredViewAsType(source, R.id.rank_pager, "field 'mRankPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRankTabs = null;
    target.mRankPager = null;

    // Removing the listeners drops the reference to the activity that they captured.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
