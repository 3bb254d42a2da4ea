/*
 * Looks up the views HomepageInfoFragment declares under the given root, assigns them to the
 * fragment's fields and attaches click listeners, then undoes all of it in unbind. The constructor
 * binds everything in one pass. Plain fields are found and type-checked. Sixteen clickable views
 * are also kept in this object's own fields, and each gets a debouncing listener that forwards the
 * tapped view to the fragment's onClick or onViewClick. unbind may run once, after the constructor
 * has returned; it nulls the fragment's fields, detaches every listener and forgets the target.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.solnora.live.widget.ShapeRelativeLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;

/**
 * Binds HomepageInfoFragment's views and routes the clicks listed on onClick and onViewClick to
 * them; unbind() releases them and may run only once.
 */
public class HomepageInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which reads a null value here as a second call.
   */
  public HomepageInfoFragment target;

  /**
   * Clickable views kept so unbind can detach their listeners. Eight of them, iv_add_follow,
   * iv_left_back, view_gift_click and the five onViewClick areas, have no field on the fragment,
   * so these are the binding's only references to them.
   */
  public View ivAddFollowView;
  public View tvSetVideoView;
  public View tvSetVoiceView;
  public View tvEditView;
  public View ivLeftBackView;
  public View viewGiftClickView;
  public View tvRateView;
  public View tvProfileView;
  public View rlAudioInfoView;
  public View ivRightMoreView;
  public View tvCustomerIdView;
  public View viewVisitorClickView;
  public View viewMomentsClickView;
  public View viewGiftSendClickView;
  public View viewGuardReceiveClickView;
  public View viewBiaobaiReceiveClickView;

  /**
   * source is the fragment's inflated root, and each lookup searches it by id. A required view
   * that is absent or of the wrong class makes the lookup throw. Whatever was assigned and wired
   * before that point stays set, so the fragment can be left partly bound.
   */
  public HomepageInfoFragment_ViewBinding(final HomepageInfoFragment target, View source) {
    this.target = target;
    // Reused for each clickable view: it holds the found view just long enough to cast it, store
    // it in a field and attach the listener.
    View view;
    // The quoted string only names the field in the error raised when the view is missing or of
    // another type; it does not affect the lookup.
    target.mLayoutTitleBlack = Utils.findRequiredViewAsType(source, R.id.layout_title_black, "field 'mLayoutTitleBlack'", FrameLayout.class);
    target.mRecyclerMoments = Utils.findRequiredViewAsType(source, R.id.recycler_moments, "field 'mRecyclerMoments'", RecyclerView.class);
    target.mRecyclerVisitor = Utils.findRequiredViewAsType(source, R.id.recycler_visitor, "field 'mRecyclerVisitor'", RecyclerView.class);
    // Typed as View, so any widget with this id is accepted; only its presence is checked.
    target.mViewTemp = Utils.findRequiredViewAsType(source, R.id.view_temp, "field 'mViewTemp'", View.class);
    target.mBgView = Utils.findRequiredViewAsType(source, R.id.bg_view, "field 'mBgView'", View.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    // A clickable view with a fragment field is found once and then cast, so the fragment's field
    // and the stored listener view are the same object.
    view = Utils.findRequiredView(source, R.id.tv_customer_id, "field 'mTvCustomerId' and method 'onClick'");
    target.mTvCustomerId = Utils.castView(view, R.id.tv_customer_id, "field 'mTvCustomerId'", TextView.class);
    tvCustomerIdView = view;
    // DebouncingOnClickListener ignores further taps, on this or any other debounced view, until a
    // re-enable step it posts to the view's thread has run. A quick double tap therefore reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onClick tell its sources apart by id; every onClick binding here forwards
        // the same way.
        target.onClick(v);
      }
    });
    target.mRecyclerGift = Utils.findRequiredViewAsType(source, R.id.recycler_gift, "field 'mRecyclerGift'", RecyclerView.class);
    target.mLayoutAgeSex = Utils.findRequiredViewAsType(source, R.id.layout_age_sex, "field 'mLayoutAgeSex'", LinearLayout.class);
    target.mItemTvAge = Utils.findRequiredViewAsType(source, R.id.item_tv_age, "field 'mItemTvAge'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.mb_banner, "field 'mBannerView'", MZBannerView.class);
    target.mTvCertify = Utils.findRequiredViewAsType(source, R.id.tv_certify, "field 'mTvCertify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_video, "field 'mTvSetVideo' and method 'onClick'");
    target.mTvSetVideo = Utils.castView(view, R.id.tv_set_video, "field 'mTvSetVideo'", TextView.class);
    tvSetVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field is mTvSetAudio but the id is tv_set_voice and the stored view is tvSetVoiceView;
    // renaming the id in the layout means changing it here and in the description too.
    view = Utils.findRequiredView(source, R.id.tv_set_voice, "field 'mTvSetAudio' and method 'onClick'");
    target.mTvSetAudio = Utils.castView(view, R.id.tv_set_voice, "field 'mTvSetAudio'", TextView.class);
    tvSetVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvFanCnt = Utils.findRequiredViewAsType(source, R.id.tv_fan_cnt, "field 'mTvFanCnt'", TextView.class);
    target.mIvFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    target.mTvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'mTvOnline'", TextView.class);
    target.mTvFollowCnt = Utils.findRequiredViewAsType(source, R.id.tv_follow_cnt, "field 'mTvFollowCnt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_audio_info, "field 'mRlAudioInfo' and method 'onClick'");
    // The cast requires rl_audio_info in the layout to be a ShapeRelativeLayout; any other class
    // throws here.
    target.mRlAudioInfo = Utils.castView(view, R.id.rl_audio_info, "field 'mRlAudioInfo'", ShapeRelativeLayout.class);
    rlAudioInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'mTvAudioTime'", TextView.class);
    target.mIvAudioState = Utils.findRequiredViewAsType(source, R.id.iv_audio_state, "field 'mIvAudioState'", ImageView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mTvTagTips = Utils.findRequiredViewAsType(source, R.id.tv_tag_tips, "field 'mTvTagTips'", TextView.class);
    target.mRecyclerGuardReceive = Utils.findRequiredViewAsType(source, R.id.recycler_guard_receive, "field 'mRecyclerGuardReceive'", RecyclerView.class);
    target.mTvGuardReceiveNoneTips = Utils.findRequiredViewAsType(source, R.id.tv_guard_receive_none_tips, "field 'mTvGuardReceiveNoneTips'", TextView.class);
    target.mIvGuardReceiveEnter = Utils.findRequiredViewAsType(source, R.id.iv_guard_receive_enter, "field 'mIvGuardReceiveEnter'", ImageView.class);
    target.mRecyclerBiaobaiReceive = Utils.findRequiredViewAsType(source, R.id.recycler_biaobai_receive, "field 'mRecyclerBiaobaiReceive'", RecyclerView.class);
    target.mTvBiaobaiReceiveNoneTips = Utils.findRequiredViewAsType(source, R.id.tv_biaobai_receive_none_tips, "field 'mTvBiaobaiReceiveNoneTips'", TextView.class);
    target.mIvBiaobaiReceiveEnter = Utils.findRequiredViewAsType(source, R.id.iv_biaobai_receive_enter, "field 'mIvBiaobaiReceiveEnter'", ImageView.class);
    target.mLlBtnContainer = Utils.findRequiredViewAsType(source, R.id.ll_btn_container, "field 'mLlBtnContainer'", LinearLayout.class);
    target.mTvTitleNickname = Utils.findRequiredViewAsType(source, R.id.tv_title_nickname, "field 'mTvTitleNickname'", TextView.class);
    target.mIvGiftEnter = Utils.findRequiredViewAsType(source, R.id.iv_gift_enter, "field 'mIvGiftEnter'", ImageView.class);
    target.mRecyclerGiftSend = Utils.findRequiredViewAsType(source, R.id.recycler_gift_send, "field 'mRecyclerGiftSend'", RecyclerView.class);
    target.mTvGiftSendNoneTips = Utils.findRequiredViewAsType(source, R.id.tv_gift_send_none_tips, "field 'mTvGiftSendNoneTips'", TextView.class);
    target.mIvGiftSendEnter = Utils.findRequiredViewAsType(source, R.id.iv_gift_send_enter, "field 'mIvGiftSendEnter'", ImageView.class);
    target.mTvGiftNoneTips = Utils.findRequiredViewAsType(source, R.id.tv_gift_none_tips, "field 'mTvGiftNoneTips'", TextView.class);
    // mIvLeftBack is looked up by iv_black_left_back, a different view from the iv_left_back bound
    // to onClick further down, so this field's view carries no click from this binding.
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_black_left_back, "field 'mIvLeftBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvMomentsEnter = Utils.findRequiredViewAsType(source, R.id.iv_moments_enter, "field 'mIvMomentsEnter'", ImageView.class);
    target.mIvVisitorEnter = Utils.findRequiredViewAsType(source, R.id.iv_visitor_enter, "field 'mIvVisitorEnter'", ImageView.class);
    target.mTvMomentsNoneTips = Utils.findRequiredViewAsType(source, R.id.tv_moments_none_tips, "field 'mTvMomentsNoneTips'", TextView.class);
    target.mTvVisitorNoneTips = Utils.findRequiredViewAsType(source, R.id.tv_visitor_none_tips, "field 'mTvVisitorNoneTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_more, "field 'mIvRightMore' and method 'onClick'");
    target.mIvRightMore = Utils.castView(view, R.id.iv_right_more, "field 'mIvRightMore'", ImageView.class);
    ivRightMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlProfile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'mLlProfile'", LinearLayout.class);
    target.mTvRcCallCnt = Utils.findRequiredViewAsType(source, R.id.tv_rc_call_cnt, "field 'mTvRcCallCnt'", TextView.class);
    target.mLayoutVideoVoice = Utils.findRequiredViewAsType(source, R.id.layout_video_voice, "field 'mLayoutVideoVoice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_profile, "field 'mTvProfile' and method 'onClick'");
    target.mTvProfile = Utils.castView(view, R.id.tv_profile, "field 'mTvProfile'", TextView.class);
    tvProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewProfileLine = Utils.findRequiredViewAsType(source, R.id.view_profile_line, "field 'mViewProfileLine'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_rate, "field 'mTvRate' and method 'onClick'");
    target.mTvRate = Utils.castView(view, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    tvRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewRateLine = Utils.findRequiredViewAsType(source, R.id.view_rate_line, "field 'mViewRateLine'", View.class);
    // The class check happens at lookup, so if the layout puts another widget under this id,
    // binding fails here rather than at first use.
    target.mRcViewRate = Utils.findRequiredViewAsType(source, R.id.rc_view_rate, "field 'mRcViewRate'", RecyclerView.class);
    target.mLlRateContainer = Utils.findRequiredViewAsType(source, R.id.ll_rate_container, "field 'mLlRateContainer'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTvRateAvg = Utils.findRequiredViewAsType(source, R.id.tv_rate_avg, "field 'mTvRateAvg'", TextView.class);
    target.mTvRenRate = Utils.findRequiredViewAsType(source, R.id.tv_ren_rate, "field 'mTvRenRate'", TextView.class);
    target.mTvRcCall = Utils.findRequiredViewAsType(source, R.id.tv_rc_call, "field 'mTvRcCall'", TextView.class);
    // From here on, views are found only for their clicks: the fragment has no field for them, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_add_follow, "method 'onClick'");
    ivAddFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_back, "method 'onClick'");
    ivLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Although named like the click areas below, view_gift_click goes to onClick, not onViewClick.
    view = Utils.findRequiredView(source, R.id.view_gift_click, "method 'onClick'");
    viewGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five areas go to onViewClick rather than onClick, so the fragment handles them in a
    // separate method, again told apart by the view's id.
    view = Utils.findRequiredView(source, R.id.view_visitor_click, "method 'onViewClick'");
    viewVisitorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_moments_click, "method 'onViewClick'");
    viewMomentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_gift_send_click, "method 'onViewClick'");
    viewGiftSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_guard_receive_click, "method 'onViewClick'");
    viewGuardReceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Last binding: once the constructor returns, all sixteen clickable views are stored, and each
    // has this object's listener in place of any it had before.
    view = Utils.findRequiredView(source, R.id.view_biaobai_receive_click, "method 'onViewClick'");
    viewBiaobaiReceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Clears the fragment's fields first, then the listeners. It needs a completed constructor,
   * because each stored view is dereferenced without a null check.
   */
  @Override
  public void unbind() {
    HomepageInfoFragment target = this.target;
    // Clearing this.target before any other work means that even a call which fails midway cannot
    // be repeated; the next call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned on the fragment, so the fragment keeps no view
    // from this root. The list must match the constructor's assignments one for one.
    target.mLayoutTitleBlack = null;
    target.mRecyclerMoments = null;
    target.mRecyclerVisitor = null;
    target.mViewTemp = null;
    target.mBgView = null;
    target.mTvNickname = null;
    target.mTvCustomerId = null;
    target.mRecyclerGift = null;
    target.mLayoutAgeSex = null;
    target.mItemTvAge = null;
    target.mIvSex = null;
    target.mBannerView = null;
    target.mTvCertify = null;
    target.mTvSetVideo = null;
    target.mTvSetAudio = null;
    target.mTvFanCnt = null;
    target.mIvFollow = null;
    target.mTvCountry = null;
    target.mTvOnline = null;
    target.mTvFollowCnt = null;
    target.mRlAudioInfo = null;
    target.mTvAudioTime = null;
    target.mIvAudioState = null;
    target.mTagFlowLayout = null;
    target.mTvTagTips = null;
    target.mRecyclerGuardReceive = null;
    target.mTvGuardReceiveNoneTips = null;
    target.mIvGuardReceiveEnter = null;
    target.mRecyclerBiaobaiReceive = null;
    target.mTvBiaobaiReceiveNoneTips = null;
    target.mIvBiaobaiReceiveEnter = null;
    target.mLlBtnContainer = null;
    target.mTvTitleNickname = null;
    target.mIvGiftEnter = null;
    target.mRecyclerGiftSend = null;
    target.mTvGiftSendNoneTips = null;
    target.mIvGiftSendEnter = null;
    target.mTvGiftNoneTips = null;
    target.mIvLeftBack = null;
    target.mTvEdit = null;
    target.mIvMomentsEnter = null;
    target.mIvVisitorEnter = null;
    target.mTvMomentsNoneTips = null;
    target.mTvVisitorNoneTips = null;
    target.mIvRightMore = null;
    target.mLlProfile = null;
    target.mTvRcCallCnt = null;
    target.mLayoutVideoVoice = null;
    target.mTvProfile = null;
    target.mViewProfileLine = null;
    target.mTvRate = null;
    target.mViewRateLine = null;
    target.mRcViewRate = null;
    target.mLlRateContainer = null;
    target.mNestedScrollView = null;
    target.mTvRateAvg = null;
    target.mTvRenRate = null;
    target.mTvRcCall = null;

    // Each listener captured the fragment, so detaching it removes the view's path back to the
    // fragment before the stored view is forgotten. Skipping one would leave that view forwarding
    // taps to a fragment whose fields are now null.
    ivAddFollowView.setOnClickListener(null);
    ivAddFollowView = null;
    tvSetVideoView.setOnClickListener(null);
    tvSetVideoView = null;
    tvSetVoiceView.setOnClickListener(null);
    tvSetVoiceView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
    viewGiftClickView.setOnClickListener(null);
    viewGiftClickView = null;
    tvRateView.setOnClickListener(null);
    tvRateView = null;
    tvProfileView.setOnClickListener(null);
    tvProfileView = null;
    rlAudioInfoView.setOnClickListener(null);
    rlAudioInfoView = null;
    ivRightMoreView.setOnClickListener(null);
    ivRightMoreView = null;
    tvCustomerIdView.setOnClickListener(null);
    tvCustomerIdView = null;
    viewVisitorClickView.setOnClickListener(null);
    viewVisitorClickView = null;
    viewMomentsClickView.setOnClickListener(null);
    viewMomentsClickView = null;
    viewGiftSendClickView.setOnClickListener(null);
    viewGiftSendClickView = null;
    viewGuardReceiveClickView.setOnClickListener(null);
    viewGuardReceiveClickView = null;
    // Last of the sixteen: once this returns, every stored view and the target are null.
    viewBiaobaiReceiveClickView.setOnClickListener(null);
    viewBiaobaiReceiveClickView = null;
  }
}
