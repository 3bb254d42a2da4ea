/*
 * Binds a LiveChatActivity's view fields to the views in its layout and sends taps on twelve of
 * those views to the activity's single onClick. The constructor looks up each id under the source
 * view, casts the view to the field's class and assigns it. For each clickable view it also keeps
 * the view in one of this object's own fields and installs a debouncing listener. unbind undoes
 * all of this once: it clears the activity's view fields, detaches each stored listener and drops
 * the stored views, so it may be called only one time.
 */
package com.solnora.live.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;
import com.solnora.live.widget.CommonShapeButton;
import com.solnora.live.widget.VideoSetView;
import com.solnora.live.widget.giftani.GiftView;
import com.solnora.live.widget.imageview.HeadImageView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds the bound activity and every clickable view until unbind, which is the only place these
 * references are released.
 */
public class LiveChatActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value marks the bindings as
   * cleared and makes a second unbind throw.
   */
  public LiveChatActivity target;

  /**
   * Each view field below keeps a clickable view only so that unbind can remove the listener set
   * on it; the activity's own fields for these views are cleared separately.
   */
  public View viewSendMsg;

  public View viewGift;

  public View viewAccept;

  public View viewBreakCall;

  public View viewReject;

  public View viewGiftAni;

  public View viewAddFollow;

  public View viewMuteVideo;

  public View viewVideoRecharge;

  public View viewTranContainer;

  /**
   * The close view and the iv_video_set_dia view have no field in the activity, so this reference
   * and the next are the only handles for removing their listeners.
   */
  public View viewClose;

  public View viewVideoSetDia;

  /**
   * Any id the layout lacks, or any view of the wrong class, throws from Utils with the field or
   * method named in the message, so a mismatched layout fails at bind time rather than as a null
   * later on.
   */
  public LiveChatActivity_ViewBinding(LiveChatActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the activity field,
    // stored here and then given a listener.
    View view;
    target.mFlRemoteContainer = Utils.castView(Utils.findRequiredView(source, R.id.fl_remote_container, "field 'mFlRemoteContainer'"), R.id.fl_remote_container, "field 'mFlRemoteContainer'", FrameLayout.class);
    target.mFlLocalContainer = Utils.castView(Utils.findRequiredView(source, R.id.fl_local_container, "field 'mFlLocalContainer'"), R.id.fl_local_container, "field 'mFlLocalContainer'", FrameLayout.class);
    // The description names both the field and onClick because this one lookup serves both
    // bindings, and it is the text shown if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_send_msg, "field 'mIvSendMsg' and method 'onClick'");
    target.mIvSendMsg = Utils.castView(view, R.id.iv_send_msg, "field 'mIvSendMsg'", ImageView.class);
    viewSendMsg = view;
    // Taps go through ButterKnife's debouncing listener, which drops further clicks until the
    // current one has been handled, so a quick double tap on a button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every clickable view shares the activity's onClick, which has to tell them apart by view
        // id. The listener captures target, so the view keeps the activity reachable until unbind
        // removes the listener.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mFlBtmContainer = Utils.castView(Utils.findRequiredView(source, R.id.fl_btm_container, "field 'mFlBtmContainer'"), R.id.fl_btm_container, "field 'mFlBtmContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_accept, "field 'mIvAccept' and method 'onClick'");
    target.mIvAccept = Utils.castView(view, R.id.iv_accept, "field 'mIvAccept'", ImageView.class);
    viewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_break_call, "field 'mIvBreakCall' and method 'onClick'");
    target.mIvBreakCall = Utils.castView(view, R.id.iv_break_call, "field 'mIvBreakCall'", ImageView.class);
    viewBreakCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reject, "field 'mIvReject' and method 'onClick'");
    target.mIvReject = Utils.castView(view, R.id.iv_reject, "field 'mIvReject'", ImageView.class);
    viewReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mIvImageBg = Utils.castView(Utils.findRequiredView(source, R.id.iv_image_bg, "field 'mIvImageBg'"), R.id.iv_image_bg, "field 'mIvImageBg'", ImageView.class);
    target.mRlCallBtn = Utils.castView(Utils.findRequiredView(source, R.id.rl_call_btn, "field 'mRlCallBtn'"), R.id.rl_call_btn, "field 'mRlCallBtn'", RelativeLayout.class);
    target.mRcvIm = Utils.castView(Utils.findRequiredView(source, R.id.rcv_im, "field 'mRcvIm'"), R.id.rcv_im, "field 'mRcvIm'", RecyclerView.class);
    // The gift animation view is made clickable as well, so taps on it reach onClick the same way
    // the buttons' taps do.
    view = Utils.findRequiredView(source, R.id.gift_ani, "field 'mGiftAni' and method 'onClick'");
    target.mGiftAni = Utils.castView(view, R.id.gift_ani, "field 'mGiftAni'", GiftView.class);
    viewGiftAni = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_follow, "field 'mIvAddFollow' and method 'onClick'");
    target.mIvAddFollow = Utils.castView(view, R.id.iv_add_follow, "field 'mIvAddFollow'", ImageView.class);
    viewAddFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mLlNameAdd = Utils.castView(Utils.findRequiredView(source, R.id.ll_name_add, "field 'mLlNameAdd'"), R.id.ll_name_add, "field 'mLlNameAdd'", LinearLayout.class);
    target.mTvTimer = Utils.castView(Utils.findRequiredView(source, R.id.tv_timer, "field 'mTvTimer'"), R.id.tv_timer, "field 'mTvTimer'", TextView.class);
    target.mTvAudioTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_audio_tips, "field 'mTvAudioTips'"), R.id.tv_audio_tips, "field 'mTvAudioTips'", TextView.class);
    target.mVideoSetView = Utils.castView(Utils.findRequiredView(source, R.id.video_set_view, "field 'mVideoSetView'"), R.id.video_set_view, "field 'mVideoSetView'", VideoSetView.class);
    target.mTvPhotoI = Utils.castView(Utils.findRequiredView(source, R.id.tv_photo_i, "field 'mTvPhotoI'"), R.id.tv_photo_i, "field 'mTvPhotoI'", HeadImageView.class);
    target.mIvSexI = Utils.castView(Utils.findRequiredView(source, R.id.iv_sex_i, "field 'mIvSexI'"), R.id.iv_sex_i, "field 'mIvSexI'", ImageView.class);
    target.mItemTvAgeI = Utils.castView(Utils.findRequiredView(source, R.id.item_tv_age_i, "field 'mItemTvAgeI'"), R.id.item_tv_age_i, "field 'mItemTvAgeI'", TextView.class);
    target.mLayoutAgeSexI = Utils.castView(Utils.findRequiredView(source, R.id.layout_age_sex_i, "field 'mLayoutAgeSexI'"), R.id.layout_age_sex_i, "field 'mLayoutAgeSexI'", LinearLayout.class);
    target.mTvNameI = Utils.castView(Utils.findRequiredView(source, R.id.tv_name_i, "field 'mTvNameI'"), R.id.tv_name_i, "field 'mTvNameI'", TextView.class);
    target.mFlInfoContainerI = Utils.castView(Utils.findRequiredView(source, R.id.ll_info_container_i, "field 'mFlInfoContainerI'"), R.id.ll_info_container_i, "field 'mFlInfoContainerI'", LinearLayout.class);
    target.mSVGAImageView = Utils.castView(Utils.findRequiredView(source, R.id.svga_show, "field 'mSVGAImageView'"), R.id.svga_show, "field 'mSVGAImageView'", SVGAImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_mute_video, "field 'mIvMuteVideo' and method 'onClick'");
    target.mIvMuteVideo = Utils.castView(view, R.id.iv_mute_video, "field 'mIvMuteVideo'", ImageView.class);
    viewMuteVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTvCallMin = Utils.castView(Utils.findRequiredView(source, R.id.tv_call_min, "field 'mTvCallMin'"), R.id.tv_call_min, "field 'mTvCallMin'", TextView.class);
    target.mTvFemaleShowP = Utils.castView(Utils.findRequiredView(source, R.id.tv_female_show_p, "field 'mTvFemaleShowP'"), R.id.tv_female_show_p, "field 'mTvFemaleShowP'", TextView.class);
    target.mTvCity = Utils.castView(Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity'"), R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvSpTf = Utils.castView(Utils.findRequiredView(source, R.id.tv_sp_t_f, "field 'mTvSpTf'"), R.id.tv_sp_t_f, "field 'mTvSpTf'", TextView.class);
    target.mTvSpeechText = Utils.castView(Utils.findRequiredView(source, R.id.tv_speech_text, "field 'mTvSpeechText'"), R.id.tv_speech_text, "field 'mTvSpeechText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_recharge, "field 'mIvVideoRecharge' and method 'onClick'");
    target.mIvVideoRecharge = Utils.castView(view, R.id.iv_video_recharge, "field 'mIvVideoRecharge'", ImageView.class);
    viewVideoRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Here a layout container rather than a button is made clickable; it is cast to LinearLayout,
    // so ll_tran_container must keep that class in the layout.
    view = Utils.findRequiredView(source, R.id.ll_tran_container, "field 'mLlTranContainer' and method 'onClick'");
    target.mLlTranContainer = Utils.castView(view, R.id.ll_tran_container, "field 'mLlTranContainer'", LinearLayout.class);
    viewTranContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mIvHtop = Utils.castView(Utils.findRequiredView(source, R.id.iv_h_top, "field 'mIvHtop'"), R.id.iv_h_top, "field 'mIvHtop'", HeadImageView.class);
    target.mBtnMatchTips = Utils.castView(Utils.findRequiredView(source, R.id.btn_match_tips, "field 'mBtnMatchTips'"), R.id.btn_match_tips, "field 'mBtnMatchTips'", CommonShapeButton.class);
    target.mTvUCity = Utils.castView(Utils.findRequiredView(source, R.id.tv_u_city, "field 'mTvUCity'"), R.id.tv_u_city, "field 'mTvUCity'", TextView.class);
    target.mTvVideoTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_video_tips, "field 'mTvVideoTips'"), R.id.tv_video_tips, "field 'mTvVideoTips'", TextView.class);
    // Only the listener is bound for iv_close: no activity field receives this view, so the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_set_dia, "method 'onClick'");
    viewVideoSetDia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Releases everything the constructor set up; calling it a second time throws instead of
   * repeating the work.
   */
  @Override
  public void unbind() {
    LiveChatActivity target = this.target;
    // A null target means unbind has already run; the exception is raised here, before the
    // listener views below would be dereferenced as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, this binding already counts as
    // released.
    this.target = null;

    // Nulling the activity's fields lets the views be freed while the activity object is still
    // referenced; any activity code that reads these fields after unbind gets null.
    target.mFlRemoteContainer = null;
    target.mFlLocalContainer = null;
    target.mIvSendMsg = null;
    target.mIvGift = null;
    target.mFlBtmContainer = null;
    target.mIvAccept = null;
    target.mIvBreakCall = null;
    target.mIvReject = null;
    target.mIvImageBg = null;
    target.mRlCallBtn = null;
    target.mRcvIm = null;
    target.mGiftAni = null;
    target.mTvName = null;
    target.mIvAddFollow = null;
    target.mLlNameAdd = null;
    target.mTvTimer = null;
    target.mTvAudioTips = null;
    target.mVideoSetView = null;
    target.mTvPhotoI = null;
    target.mIvSexI = null;
    target.mItemTvAgeI = null;
    target.mLayoutAgeSexI = null;
    target.mTvNameI = null;
    target.mFlInfoContainerI = null;
    target.mSVGAImageView = null;
    target.mIvMuteVideo = null;
    target.mTvCallMin = null;
    target.mTvFemaleShowP = null;
    target.mTvCity = null;
    target.mTvSpTf = null;
    target.mTvSpeechText = null;
    target.mIvVideoRecharge = null;
    target.mLlTranContainer = null;
    target.mIvHtop = null;
    target.mBtnMatchTips = null;
    target.mTvUCity = null;
    target.mTvVideoTips = null;

    // Removing each listener breaks the chain from view to listener to activity, and the stored
    // view is then dropped as well; these fields are non-null from the constructor up to this
    // point.
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewAccept.setOnClickListener(null);
    viewAccept = null;
    viewBreakCall.setOnClickListener(null);
    viewBreakCall = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
    viewGiftAni.setOnClickListener(null);
    viewGiftAni = null;
    viewAddFollow.setOnClickListener(null);
    viewAddFollow = null;
    viewMuteVideo.setOnClickListener(null);
    viewMuteVideo = null;
    viewVideoRecharge.setOnClickListener(null);
    viewVideoRecharge = null;
    viewTranContainer.setOnClickListener(null);
    viewTranContainer = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewVideoSetDia.setOnClickListener(null);
    viewVideoSetDia = null;
  }
}
