/*
 * Links CustomerMomentActivity's view fields to the views of its inflated layout and sends the
 * back button's clicks to its onClick. The constructor finds each id in source, casts the view to
 * the field's type and assigns it, then attaches a debounced click listener. unbind undoes this by
 * nulling every field and removing the listener. The target reference also marks whether the
 * bindings are cleared, so unbind works only once.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.solnora.live.R;

public class CustomerMomentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here means the bindings are already cleared.
   */
  public CustomerMomentActivity target;

  /**
   * Kept so unbind can remove the click listener it was given.
   */
  public View backView;

  public CustomerMomentActivity_ViewBinding(final CustomerMomentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing id and castView on a view of the wrong type. The quoted
    // field name goes into their error messages.
    target.mIvBg = Utils.castView(Utils.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'"), R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvHeader = Utils.castView(Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'"), R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mIvSex = Utils.castView(Utils.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'"), R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mItemTvAge = Utils.castView(Utils.findRequiredView(source, R.id.item_tv_age, "field 'mItemTvAge'"), R.id.item_tv_age, "field 'mItemTvAge'", TextView.class);
    target.mLayoutAgeSex = Utils.castView(Utils.findRequiredView(source, R.id.layout_age_sex, "field 'mLayoutAgeSex'"), R.id.layout_age_sex, "field 'mLayoutAgeSex'", LinearLayout.class);
    target.mTvNickname = Utils.castView(Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'"), R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvCountry = Utils.castView(Utils.findRequiredView(source, R.id.tv_country, "field 'mTvCountry'"), R.id.tv_country, "field 'mTvCountry'", TextView.class);
    target.mTvOnline = Utils.castView(Utils.findRequiredView(source, R.id.tv_online, "field 'mTvOnline'"), R.id.tv_online, "field 'mTvOnline'", TextView.class);
    target.mTvNickTile = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvNickTile'"), R.id.tv_title, "field 'mTvNickTile'", TextView.class);
    // mViewTemp is a plain View, so no cast is needed.
    target.mViewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'mViewTemp'");
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'mAppBarLayout'"), R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerComments = Utils.castView(Utils.findRequiredView(source, R.id.recycler_comments, "field 'mRecyclerComments'"), R.id.recycler_comments, "field 'mRecyclerComments'", RecyclerView.class);
    target.mCoordinatorLayout = Utils.castView(Utils.findRequiredView(source, R.id.coordinator, "field 'mCoordinatorLayout'"), R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mMomentPopMsgView = Utils.castView(Utils.findRequiredView(source, R.id.moment_pop, "field 'mMomentPopMsgView'"), R.id.moment_pop, "field 'mMomentPopMsgView'", MomentPopMsgView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops clicks that follow a handled one too quickly, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerMomentActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mIvBg = null;
    target.mIvHeader = null;
    target.mIvSex = null;
    target.mItemTvAge = null;
    target.mLayoutAgeSex = null;
    target.mTvNickname = null;
    target.mTvCountry = null;
    target.mTvOnline = null;
    target.mTvNickTile = null;
    target.mViewTemp = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mRecyclerComments = null;
    target.mCoordinatorLayout = null;
    target.mMomentPopMsgView = null;

    // Must run before backView is nulled, because backView is the only reference kept to the
    // button.
    backView.setOnClickListener(null);
    backView = null;
  }
}
