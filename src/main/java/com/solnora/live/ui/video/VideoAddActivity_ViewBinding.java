/*
 * Connects a VideoAddActivity to its layout: the constructor looks up each required view in source
 * by id, casts it into the activity's field, and sends clicks on the add, re-record and back views
 * to the activity's single onClick. It keeps its own references to those three clickable views so
 * that unbind can detach their listeners after clearing the activity's fields. unbind works once
 * per instance; the null target marks it as spent.
 */
package com.solnora.live.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;
import com.solnora.live.widget.SampleCoverVideo;

public class VideoAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to refuse a second call.
   */
  public VideoAddActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the activity's field for it is
   * cleared separately.
   */
  public View viewIvAdd;

  public View viewTvReRecord;

  /**
   * The back view has no field on the activity, so this is its only reference.
   */
  public View viewIvBack;

  public VideoAddActivity_ViewBinding(final VideoAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a layout change shows which binding broke.
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    viewIvAdd = view;
    // The debouncing listener drops a click fired right after another. All three clickable views
    // share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoPlayer = Utils.castView(Utils.findRequiredView(source, R.id.detail_player, "field 'mVideoPlayer'"), R.id.detail_player, "field 'mVideoPlayer'", SampleCoverVideo.class);
    view = Utils.findRequiredView(source, R.id.tv_re_record, "field 'mTvReRecord' and method 'onClick'");
    target.mTvReRecord = Utils.castView(view, R.id.tv_re_record, "field 'mTvReRecord'", TextView.class);
    viewTvReRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlVideoPlay = Utils.castView(Utils.findRequiredView(source, R.id.fl_video_play, "field 'mFlVideoPlay'"), R.id.fl_video_play, "field 'mFlVideoPlay'", FrameLayout.class);
    // Bound only for its click; there is no activity field to fill.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a failure further down still leaves the binding marked as
    // unbound.
    this.target = null;

    target.mTvTitle = null;
    target.mIvAdd = null;
    target.mVideoPlayer = null;
    target.mTvReRecord = null;
    target.mFlVideoPlay = null;

    // Listeners are detached here because the activity's fields are already null.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvReRecord.setOnClickListener(null);
    viewTvReRecord = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
