/*
 * Binds TopicHeaderHolder's fields from the inflated header view, each lookup failing with the
 * quoted field name if the id is absent and castView checking the view's type. unbind nulls every
 * field and may be called only once.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class TopicHeaderHolder_ViewBinding implements Unbinder {
  public TopicHeaderHolder target;

  public TopicHeaderHolder_ViewBinding(TopicHeaderHolder target, View source) {
    this.target = target;

    target.mIvTopic = Utils.castView(Utils.findRequiredView(source, R.id.iv_topic, "field 'mIvTopic'"), R.id.iv_topic, "field 'mIvTopic'", ImageView.class);
    target.mTvTopicName = Utils.castView(Utils.findRequiredView(source, R.id.tv_topic_name, "field 'mTvTopicName'"), R.id.tv_topic_name, "field 'mTvTopicName'", TextView.class);
    target.mTvTopicDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_topic_des, "field 'mTvTopicDes'"), R.id.tv_topic_des, "field 'mTvTopicDes'", TextView.class);
    target.mTvTopicCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'"), R.id.tv_topic_count, "field 'mTvTopicCount'", TextView.class);
    // mTopWhite is declared as a plain View, so the found view is assigned without a type cast.
    target.mTopWhite = Utils.findRequiredView(source, R.id.view_top_white, "field 'mTopWhite'");
    target.mFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_fl, "field 'mFrameLayout'"), R.id.layout_fl, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TopicHeaderHolder target = this.target;
    // target is cleared before the fields, so a second call throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to header views once the holder is done.
    target.mIvTopic = null;
    target.mTvTopicName = null;
    target.mTvTopicDes = null;
    target.mTvTopicCount = null;
    target.mTopWhite = null;
    target.mFrameLayout = null;
  }
}
