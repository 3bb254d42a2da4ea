/*
 * Binds the views of a homepage layout into fields of the target activity, and sends taps on six
 * of them to the activity's single onClick method. The constructor looks up each view by resource
 * id in the source view, casts it to the expected widget class and stores it on the target. Each
 * clickable view also gets a debouncing listener and is kept in this object's own fields. unbind
 * reverses all of this and may run only once per binding.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.solnora.live.R;

public class HomepageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which also serves as the record
   * that the bindings were cleared.
   */
  public HomepageActivity target;

  /**
   * Kept so unbind can detach the listener from the same view instance. The other five view fields
   * below do the same for their own controls.
   */
  public View viewLlIm;

  public View viewLlGift;

  public View viewChatAudio;

  public View viewChatVideo;

  public View viewInvVideo;

  public View viewInvIos;

  /**
   * The source view must contain every id used here. findRequiredView throws if an id is absent,
   * and castView throws if a view is not the named class, so renaming or retyping one of these
   * widgets in the layout fails at bind time. The quoted strings only feed those error messages.
   */
  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    target.mIvChatIm = Utils.castView(Utils.findRequiredView(source, R.id.iv_chat_im, "field 'mIvChatIm'"), R.id.iv_chat_im, "field 'mIvChatIm'", ImageView.class);
    // The view is stored on the target and also held here, so its listener can still be cleared
    // after unbind nulls the target's field.
    view = Utils.findRequiredView(source, R.id.ll_im, "field 'mLlIm' and method 'onClick'");
    target.mLlIm = Utils.castView(view, R.id.ll_im, "field 'mLlIm'", RelativeLayout.class);
    viewLlIm = view;
    // DebouncingOnClickListener drops a second click that arrives before its posted re-enable runs
    // on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners pass the tapped view to this one handler, which must tell the controls
        // apart by the view it receives.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'mLlGift' and method 'onClick'");
    target.mLlGift = Utils.castView(view, R.id.ll_gift, "field 'mLlGift'", FrameLayout.class);
    viewLlGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The id ll_chat_audio is cast to FrameLayout, so an id's prefix does not fix its widget type;
    // castView checks the real class.
    view = Utils.findRequiredView(source, R.id.ll_chat_audio, "field 'mFlChatAudio' and method 'onClick'");
    target.mFlChatAudio = Utils.castView(view, R.id.ll_chat_audio, "field 'mFlChatAudio'", FrameLayout.class);
    viewChatAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlVideoAudioContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_video_audio_container, "field 'mLlVideoAudioContainer'"), R.id.ll_video_audio_container, "field 'mLlVideoAudioContainer'", LinearLayout.class);
    target.mIvChatVideo = Utils.castView(Utils.findRequiredView(source, R.id.iv_chat_video, "field 'mIvChatVideo'"), R.id.iv_chat_video, "field 'mIvChatVideo'", ImageView.class);
    target.mTvDanwei = Utils.castView(Utils.findRequiredView(source, R.id.tv_danwei, "field 'mTvDanwei'"), R.id.tv_danwei, "field 'mTvDanwei'", TextView.class);
    target.mTvDanweiAudio = Utils.castView(Utils.findRequiredView(source, R.id.tv_danwei_audio, "field 'mTvDanweiAudio'"), R.id.tv_danwei_audio, "field 'mTvDanweiAudio'", TextView.class);
    target.mLlInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_info, "field 'mLlInfo'"), R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mTvInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'"), R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvInfoAudio = Utils.castView(Utils.findRequiredView(source, R.id.tv_info_audio, "field 'mTvInfoAudio'"), R.id.tv_info_audio, "field 'mTvInfoAudio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chat_video, "field 'mRlVideo' and method 'onClick'");
    target.mRlVideo = Utils.castView(view, R.id.ll_chat_video, "field 'mRlVideo'", FrameLayout.class);
    viewChatVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The iv_send_gift view in the layout must be a LottieAnimationView, not a plain ImageView, or
    // the cast fails.
    target.mIvSendGift = Utils.castView(Utils.findRequiredView(source, R.id.iv_send_gift, "field 'mIvSendGift'"), R.id.iv_send_gift, "field 'mIvSendGift'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.rl_inv_video, "field 'mRlInvVideo' and method 'onClick'");
    target.mRlInvVideo = Utils.castView(view, R.id.rl_inv_video, "field 'mRlInvVideo'", RelativeLayout.class);
    viewInvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLayoutBottom = Utils.castView(Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'"), R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.home_viewpager, "field 'mViewPager'"), R.id.home_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_inv_ios, "field 'mRlInvIos' and method 'onClick'");
    target.mRlInvIos = Utils.castView(view, R.id.rl_inv_ios, "field 'mRlInvIos'", RelativeLayout.class);
    viewInvIos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvInvIos = Utils.castView(Utils.findRequiredView(source, R.id.iv_inv_ios, "field 'mIvInvIos'"), R.id.iv_inv_ios, "field 'mIvInvIos'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the fields be cleared through it after this.target is nulled.
    HomepageActivity target = this.target;
    // A second unbind throws instead of doing nothing, since target is the only sign that the
    // binding is still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity throws a NullPointerException, and the
    // activity no longer holds its views.
    target.mIvChatIm = null;
    target.mLlIm = null;
    target.mLlGift = null;
    target.mFlChatAudio = null;
    target.mLlVideoAudioContainer = null;
    target.mIvChatVideo = null;
    target.mTvDanwei = null;
    target.mTvDanweiAudio = null;
    target.mLlInfo = null;
    target.mTvInfo = null;
    target.mTvInfoAudio = null;
    target.mRlVideo = null;
    target.mIvSendGift = null;
    target.mRlInvVideo = null;
    target.mLayoutBottom = null;
    target.mViewPager = null;
    target.mRlInvIos = null;
    target.mIvInvIos = null;

    // Removing each listener breaks the reference from the view back to the activity. The kept
    // view is then dropped as well.
    viewLlIm.setOnClickListener(null);
    viewLlIm = null;
    viewLlGift.setOnClickListener(null);
    viewLlGift = null;
    viewChatAudio.setOnClickListener(null);
    viewChatAudio = null;
    viewChatVideo.setOnClickListener(null);
    viewChatVideo = null;
    viewInvVideo.setOnClickListener(null);
    viewInvVideo = null;
    viewInvIos.setOnClickListener(null);
    viewInvIos = null;
  }
}
