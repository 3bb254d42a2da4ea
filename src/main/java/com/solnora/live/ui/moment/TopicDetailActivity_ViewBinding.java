/*
 * Binds TopicDetailActivity's view fields from the given source view and wires the back button to
 * the activity's onClick. Each lookup uses findRequiredView, so a missing id fails at once with
 * the quoted field name, and castView checks the view's type. unbind clears every bound field,
 * detaches the click listener and allows only one call.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  public TopicDetailActivity target;

  public View viewIvBack;

  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvTopBg = Utils.castView(Utils.findRequiredView(source, R.id.iv_top_bg, "field 'mIvTopBg'"), R.id.iv_top_bg, "field 'mIvTopBg'", ImageView.class);
    // One lookup serves both the mIvBack field and the click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept here because unbind must detach the listener after the target fields are cleared.
    viewIvBack = view;
    // The debouncing listener drops rapid repeat taps, so one quick burst of taps runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mMomentPopMsgView = Utils.castView(Utils.findRequiredView(source, R.id.moment_pop, "field 'mMomentPopMsgView'"), R.id.moment_pop, "field 'mMomentPopMsgView'", MomentPopMsgView.class);
    target.mRecyclerMoments = Utils.castView(Utils.findRequiredView(source, R.id.recycler_moments, "field 'mRecyclerMoments'"), R.id.recycler_moments, "field 'mRecyclerMoments'", RecyclerView.class);
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mFrameTilte = Utils.castView(Utils.findRequiredView(source, R.id.layout_title, "field 'mFrameTilte'"), R.id.layout_title, "field 'mFrameTilte'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopBg = null;
    target.mIvBack = null;
    target.mMomentPopMsgView = null;
    target.mRecyclerMoments = null;
    target.mTvTitle = null;
    target.mFrameTilte = null;

    // Removing the listener stops the anonymous class from holding the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
