/*
 * Binds the topic header's recycler and "more" icon, and routes clicks on the icon to the holder's
 * onClick. The icon view is also kept in ivTopicMoreView so that unbind can detach its listener
 * after clearing the holder's fields. Clicks pass through DebouncingOnClickListener, which drops a
 * click that comes too soon after another.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class MomentTopicHeaderHolder_ViewBinding implements Unbinder {
  public MomentTopicHeaderHolder target;

  public View ivTopicMoreView;

  public MomentTopicHeaderHolder_ViewBinding(final MomentTopicHeaderHolder target, View source) {
    this.target = target;

    target.mRecyclerTopic = Utils.castView(Utils.findRequiredView(source, R.id.recycler_topic, "field 'mRecyclerTopic'"), R.id.recycler_topic, "field 'mRecyclerTopic'", RecyclerView.class);
    View view;
    // The error message names both the field and the click method, because one view serves both.
    view = Utils.findRequiredView(source, R.id.iv_topic_more, "field 'mIvTopicMore' and method 'onClick'");
    target.mIvTopicMore = Utils.castView(view, R.id.iv_topic_more, "field 'mIvTopicMore'", ImageView.class);
    ivTopicMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MomentTopicHeaderHolder target = this.target;
    // Nulling target here makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerTopic = null;
    target.mIvTopicMore = null;

    // The listener is removed so the view no longer holds the anonymous listener, which refers to
    // the holder.
    ivTopicMoreView.setOnClickListener(null);
    ivTopicMoreView = null;
  }
}
