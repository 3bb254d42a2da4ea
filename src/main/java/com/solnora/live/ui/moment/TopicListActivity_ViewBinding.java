/*
 * Binds TopicListActivity's title and list fields from the source view, checking type with
 * castView, and wires iv_back to the activity's onClick. unbind clears both fields, detaches the
 * listener and may be called only once.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class TopicListActivity_ViewBinding implements Unbinder {
  public TopicListActivity target;

  public View viewIvBack;

  public TopicListActivity_ViewBinding(final TopicListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTopicListRecycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler_topic, "field 'mTopicListRecycler'"), R.id.recycler_topic, "field 'mTopicListRecycler'", RecyclerView.class);
    // iv_back has no field on the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so unbind can remove the listener later.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopicListActivity target = this.target;
    // Clearing target first makes a second call throw rather than run on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTopicListRecycler = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
