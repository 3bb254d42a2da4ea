/*
 * Wires SharePosterDialog's layout to its fields and click handler, doing for @BindView and
 * @OnClick what ButterKnife does. The constructor looks up each required view in source, casts it
 * into the dialog's field, and routes clicks on the recommend button and the save text through a
 * debouncing listener to onClick. unbind reverses all of this and may run only once.
 */
package com.solnora.live.util.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SharePosterDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public SharePosterDialog target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  public View btnRecommendView;

  public View tvSaveView;

  public SharePosterDialog_ViewBinding(final SharePosterDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'mBtnRecommend' and method 'onClick'");
    target.mBtnRecommend = Utils.castView(view, R.id.btn_recommend, "field 'mBtnRecommend'", Button.class);
    btnRecommendView = view;
    // DebouncingOnClickListener ignores further clicks until the main looper runs its posted
    // reset, so a quick double tap produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_poster, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.save_poster, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShareViewpager = Utils.castView(Utils.findRequiredView(source, R.id.xxx_viewpager, "field 'mShareViewpager'"), R.id.xxx_viewpager, "field 'mShareViewpager'", ViewPager.class);
    target.mDiscoveryTabs = Utils.castView(Utils.findRequiredView(source, R.id.dialog_tabs, "field 'mDiscoveryTabs'"), R.id.dialog_tabs, "field 'mDiscoveryTabs'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    SharePosterDialog target = this.target;
    if (target == null) {
      // A second call fails here instead of touching views that were already cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBtnRecommend = null;
    target.mTvSave = null;
    target.mShareViewpager = null;
    target.mDiscoveryTabs = null;

    btnRecommendView.setOnClickListener(null);
    btnRecommendView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
