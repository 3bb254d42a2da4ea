/*
 * Binds the gift list screen's title and recycler onto a HomeGiftActivity and wires the back view
 * to its no-argument onClick(). unbind() clears both fields, detaches the listener and throws if
 * called twice.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeGiftActivity_ViewBinding implements Unbinder {
  public HomeGiftActivity target;

  /**
   * Kept only so that unbind can detach the back listener. iv_back has no activity field.
   */
  public View backView;

  public HomeGiftActivity_ViewBinding(HomeGiftActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerGift = Utils.castView(Utils.findRequiredView(source, R.id.recycler_gift, "field 'mRecyclerGift'"), R.id.recycler_gift, "field 'mRecyclerGift'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is not passed on, because the activity's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call fail the null check.
    HomeGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerGift = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
