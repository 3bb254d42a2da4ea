/*
 * Looks up every view MeFragment2 uses in the inflated layout, stores each in the fragment's
 * fields, and wires eight tappable views to the fragment's single onClick(View). The constructor
 * does all the work at once and stops with an exception at the first missing or mistyped id.
 * unbind() undoes it by nulling the same fields and detaching the listeners. The binding keeps its
 * own references to the tappable views because the fragment has no field for one of them, and
 * unbind must reach all eight.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.zhouwei.mzbanner.MZBannerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;

/**
 * Binds MeFragment2's views and routes the clicks listed on its onClick to it; unbind() releases
 * them and may run only once.
 */
public class MeFragment2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind(); a null here is how a second
   * unbind() call is detected.
   */
  public MeFragment2 target;

  /**
   * Raw references to the views that were given click listeners, kept only so unbind() can detach
   * each listener; each is set next to its matching target field in the constructor.
   */
  public View rlMineWalletView;
  public View ivMineSetView;
  public View tvUidView;
  public View layoutFollowView;
  public View layoutFansView;
  public View tvApplyAuthView;
  public View ivPhotoView;
  public View layoutNotesView;

  public MeFragment2_ViewBinding(final MeFragment2 target, View source) {
    this.target = target;
    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException, quoting the field text
    // given here, if the id is absent from source or the view is not of the given class. A layout
    // change therefore shows up at bind time rather than as a later null.
    target.mLlTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'mLlTitleContainer'", LinearLayout.class);
    // Tappable views take three steps: find the view once, cast it into the fragment's field, and
    // keep the uncast view in the binding's own field for unbind(). The description names both the
    // field and the method, so the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_mine_set, "field 'mIvMineSetB' and method 'onClick'");
    target.mIvMineSetB = Utils.castView(view, R.id.iv_mine_set, "field 'mIvMineSetB'", ImageView.class);
    ivMineSetView = view;
    // DebouncingOnClickListener drops a tap if another debounced tap was already taken before the
    // main loop ran again, so a fast double tap reaches onClick once; the tapped view is passed on
    // so the one handler can tell which was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMineNick = Utils.findRequiredViewAsType(source, R.id.tv_mine_nick, "field 'mTvMineNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_uid, "field 'mTvUid' and method 'onClick'");
    target.mTvUid = Utils.castView(view, R.id.tv_uid, "field 'mTvUid'", TextView.class);
    tvUidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_auth, "field 'mTvApplyAuth' and method 'onClick'");
    target.mTvApplyAuth = Utils.castView(view, R.id.tv_apply_auth, "field 'mTvApplyAuth'", TextView.class);
    tvApplyAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'mTvPlate'", TextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_fans, "field 'mLayoutFans' and method 'onClick'");
    target.mLayoutFans = Utils.castView(view, R.id.layout_fans, "field 'mLayoutFans'", LinearLayout.class);
    layoutFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mTvFollowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_follow, "field 'mLayoutFollow' and method 'onClick'");
    target.mLayoutFollow = Utils.castView(view, R.id.layout_follow, "field 'mLayoutFollow'", LinearLayout.class);
    layoutFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutChannel = Utils.findRequiredViewAsType(source, R.id.layout_channel, "field 'mLayoutChannel'", LinearLayout.class);
    target.mLlMineAge = Utils.findRequiredViewAsType(source, R.id.ll_mine_age, "field 'mLlMineAge'", LinearLayout.class);
    target.mIvMineGender = Utils.findRequiredViewAsType(source, R.id.iv_mine_gender, "field 'mIvMineGender'", ImageView.class);
    target.mTvMineAge = Utils.findRequiredViewAsType(source, R.id.tv_mine_age, "field 'mTvMineAge'", TextView.class);
    target.mLlDiaContainer = Utils.findRequiredViewAsType(source, R.id.ll_dia_container, "field 'mLlDiaContainer'", LinearLayout.class);
    target.mTvDia = Utils.findRequiredViewAsType(source, R.id.tv_dia, "field 'mTvDia'", TextView.class);
    target.mTvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'mTvCoins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onClick'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_wallet, "field 'mRlMineWallet' and method 'onClick'");
    target.mRlMineWallet = Utils.castView(view, R.id.rl_mine_wallet, "field 'mRlMineWallet'", RelativeLayout.class);
    rlMineWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerBox = Utils.findRequiredViewAsType(source, R.id.recyclerBox, "field 'mRecyclerBox'", RecyclerView.class);
    target.mRecyclerPromotion = Utils.findRequiredViewAsType(source, R.id.recyclerPromotion, "field 'mRecyclerPromotion'", RecyclerView.class);
    target.mRecyclerSchool = Utils.findRequiredViewAsType(source, R.id.recyclerSchool, "field 'mRecyclerSchool'", RecyclerView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.mZBannerView, "field 'mBannerView'", MZBannerView.class);
    // Bound as plain View, so any view type with this id passes the cast.
    target.mBgColor = Utils.findRequiredViewAsType(source, R.id.bgColor, "field 'mBgColor'", View.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mAppbarContainer = Utils.findRequiredViewAsType(source, R.id.appBarContainer, "field 'mAppbarContainer'", AppBarLayout.class);
    target.mCoodRootContainer = Utils.findRequiredViewAsType(source, R.id.cooReconainer, "field 'mCoodRootContainer'", CoordinatorLayout.class);
    target.mNscContainer = Utils.findRequiredViewAsType(source, R.id.nscContainer, "field 'mNscContainer'", NestedScrollView.class);
    target.mTvNotesNum = Utils.findRequiredViewAsType(source, R.id.tv_notes_num, "field 'mTvNotesNum'", TextView.class);
    target.mLlWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'mLlWallet'", LinearLayout.class);
    target.mFlVeritied = Utils.findRequiredViewAsType(source, R.id.fl_veritied, "field 'mFlVeritied'", FrameLayout.class);
    // The notes layout is only a click target: the fragment has no field for it, so
    // layoutNotesView is its sole reference and unbind() clears just its listener.
    view = Utils.findRequiredView(source, R.id.layout_notes, "method 'onClick'");
    layoutNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment2 target = this.target;
    // Nulling the binding's target before clearing anything means a repeated unbind() fails here
    // instead of running against a fragment whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the fragment is nulled, so the fragment holds no views
    // once its layout is gone; a field added to the constructor needs a matching line here.
    target.mLlTitleContainer = null;
    target.mIvMineSetB = null;
    target.mTvMineNick = null;
    target.mTvUid = null;
    target.mTvApplyAuth = null;
    target.mTvPlate = null;
    target.mTvFansNum = null;
    target.mLayoutFans = null;
    target.mTvFollowNum = null;
    target.mLayoutFollow = null;
    target.mLayoutChannel = null;
    target.mLlMineAge = null;
    target.mIvMineGender = null;
    target.mTvMineAge = null;
    target.mLlDiaContainer = null;
    target.mTvDia = null;
    target.mTvCoins = null;
    target.mIvPhoto = null;
    target.mRlMineWallet = null;
    target.mRecyclerBox = null;
    target.mRecyclerPromotion = null;
    target.mRecyclerSchool = null;
    target.mBannerView = null;
    target.mBgColor = null;
    target.mTvTitleName = null;
    target.mAppbarContainer = null;
    target.mCoodRootContainer = null;
    target.mNscContainer = null;
    target.mTvNotesNum = null;
    target.mLlWallet = null;
    target.mFlVeritied = null;

    // Removing each listener drops the anonymous class's reference to the fragment from views that
    // may still be around; each view field is nulled only afterwards, since the call needs it.
    rlMineWalletView.setOnClickListener(null);
    rlMineWalletView = null;
    ivMineSetView.setOnClickListener(null);
    ivMineSetView = null;
    tvUidView.setOnClickListener(null);
    tvUidView = null;
    layoutFollowView.setOnClickListener(null);
    layoutFollowView = null;
    layoutFansView.setOnClickListener(null);
    layoutFansView = null;
    tvApplyAuthView.setOnClickListener(null);
    tvApplyAuthView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    layoutNotesView.setOnClickListener(null);
    layoutNotesView = null;
  }
}
