/*
 * Connects AudioRecordActivity's annotated fields and its onClick handler to views in the inflated
 * layout, in the way ButterKnife does. The constructor finds each required view by id in source,
 * casts it to the field's type and assigns it to the target. Four views (play, back, close, next)
 * get debouncing click listeners that all call target.onClick. unbind reverses this and can run
 * only once.
 */
package com.solnora.live.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnora.live.R;
import com.solnora.live.widget.RecordVideoButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AudioRecordActivity_ViewBinding implements Unbinder {

  public AudioRecordActivity target;
  /**
   * Click views are kept so unbind can detach their listeners later.
   */
  public View backView, closeView, nextView, playView;

  public AudioRecordActivity_ViewBinding(final AudioRecordActivity target, View source) {
    this.target = target;

    // findRequiredView fails with the given description if the id is missing, and castView fails
    // if the view has the wrong type, so a layout mismatch shows up as soon as the binding is
    // built.
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"),
        R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // iv_play serves both as the mIvPlay field and as a click source, so one lookup feeds both the
    // cast and the listener.
    playView = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onClick'");
    target.mIvPlay = Utils.castView(playView, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    // DebouncingOnClickListener passes clicks on to doClick, which sends them to the same onClick
    // switch the activity uses for every bound id.
    playView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mIvRecord = Utils.castView(Utils.findRequiredView(source, R.id.iv_record, "field 'mIvRecord'"),
        R.id.iv_record, "field 'mIvRecord'", ImageView.class);
    target.mTvPlayTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_play_time, "field 'mTvPlayTime'"),
        R.id.tv_play_time, "field 'mTvPlayTime'", TextView.class);
    target.mRlBtmContainer = Utils.castView(Utils.findRequiredView(source, R.id.rl_btm_container, "field 'mRlBtmContainer'"),
        R.id.rl_btm_container, "field 'mRlBtmContainer'", RelativeLayout.class);
    target.mTvRecTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_rec_time, "field 'mTvRecTime'"),
        R.id.tv_rec_time, "field 'mTvRecTime'", TextView.class);
    target.mCpBtn = Utils.castView(Utils.findRequiredView(source, R.id.cp_btn, "field 'mCpBtn'"),
        R.id.cp_btn, "field 'mCpBtn'", RecordVideoButton.class);
    target.mLlRecordContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_record_container, "field 'mLlRecordContainer'"),
        R.id.ll_record_container, "field 'mLlRecordContainer'", LinearLayout.class);
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    nextView = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    AudioRecordActivity target = this.target;
    // target is set to null on the first unbind, so a second call ends here with
    // IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvPlay = null;
    target.mIvRecord = null;
    target.mTvPlayTime = null;
    target.mRlBtmContainer = null;
    target.mTvRecTime = null;
    target.mCpBtn = null;
    target.mLlRecordContainer = null;

    // Listeners are detached before the view references are dropped, so these views no longer call
    // back into the activity.
    playView.setOnClickListener(null);
    playView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
