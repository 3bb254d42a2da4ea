/*
 * Wires CompanyActivity to its inflated layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields. It also attaches click listeners to the back,
 * rule and right views, and all three forward to the activity's single onClick. The clicked views
 * are kept here as well, so unbind can detach their listeners after clearing the activity's
 * fields; unbind may run only once per binding.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnora.live.R;

public class CompanyActivity_ViewBinding implements Unbinder {
  public CompanyActivity target;

  /**
   * Held only so unbind can remove the listener; iv_back and tv_rule have no matching field on the
   * activity.
   */
  public View ivBackView;

  public View tvRightView;

  public View tvRuleView;

  public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so every bound id must exist in
    // the activity's layout. castView throws if the view has a different type.
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the right button starts
    // one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvTitle = Utils.castView(Utils.findRequiredView(source, R.id.iv_title, "field 'mIvTitle'"), R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    target.mTvAllCommission = Utils.castView(Utils.findRequiredView(source, R.id.tv_all_commission, "field 'mTvAllCommission'"), R.id.tv_all_commission, "field 'mTvAllCommission'", TextView.class);
    target.mTvManagerCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_manager_count, "field 'mTvManagerCount'"), R.id.tv_manager_count, "field 'mTvManagerCount'", TextView.class);
    target.mTvEmployeeCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_employee_count, "field 'mTvEmployeeCount'"), R.id.tv_employee_count, "field 'mTvEmployeeCount'", TextView.class);
    target.mCompanyTabs = Utils.castView(Utils.findRequiredView(source, R.id.company_tabs, "field 'mCompanyTabs'"), R.id.company_tabs, "field 'mCompanyTabs'", SlidingTabLayout.class);
    target.mTvSelect = Utils.castView(Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect'"), R.id.tv_select, "field 'mTvSelect'", TextView.class);
    target.mViewpager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvTitle = null;
    target.mTvAllCommission = null;
    target.mTvManagerCount = null;
    target.mTvEmployeeCount = null;
    target.mCompanyTabs = null;
    target.mTvSelect = null;
    target.mViewpager = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
