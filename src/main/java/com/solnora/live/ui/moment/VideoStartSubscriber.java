/*
 * Starts one banner holder's video playback when an ItemPosition arrives whose position equals
 * this subscriber's position and the player exists.
 */
package com.solnora.live.ui.moment;

import app.model2.ItemPosition;
import app.net.BasePresenter;

public class VideoStartSubscriber extends BasePresenter<ItemPosition> {
  public final MomentDetailActivity.BannerViewHolder holder;
  public final int position;

  public VideoStartSubscriber(MomentDetailActivity.BannerViewHolder holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onNext(ItemPosition o) {
    // Other positions are ignored, e.g. a subscriber for 2 skips an event for 3.
    if (o.mPosition == position && holder.videoPlayer != null) {
      holder.videoPlayer.startPlayLogic();
    }
  }
}
