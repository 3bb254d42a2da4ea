/*
 * Inflates the topic header layout and binds its image, three text views, a plain view and a frame
 * layout into public fields for the hosting activity to fill. The inflated rootView is not
 * attached to any parent, so the caller must add it.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseActivity2;

import com.solnora.live.R;

public class TopicHeaderHolder {
  @BindView(R.id.iv_topic)
  public ImageView mIvTopic;
  @BindView(R.id.tv_topic_name)
  public TextView mTvTopicName;
  @BindView(R.id.tv_topic_des)
  public TextView mTvTopicDes;
  @BindView(R.id.tv_topic_count)
  public TextView mTvTopicCount;
  @BindView(R.id.view_top_white)
  public View mTopWhite;
  @BindView(R.id.layout_fl)
  public FrameLayout mFrameLayout;

  public BaseActivity2 context;
  public View rootView;

  public TopicHeaderHolder(BaseActivity2 context) {
    this.context = context;
    rootView = View.inflate(context, R.layout.layout_topic_header, null);
    // Must follow inflation, since the annotated fields are looked up inside rootView.
    ButterKnife.bind(this, rootView);
  }

}
