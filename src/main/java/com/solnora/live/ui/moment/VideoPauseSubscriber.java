/*
 * Pauses one banner holder's video player when a PositionHolder arrives whose position equals this
 * subscriber's position and the player exists.
 */
package com.solnora.live.ui.moment;

import app.model2.PositionHolder;
import app.net.BasePresenter;

public class VideoPauseSubscriber extends BasePresenter<PositionHolder> {
  public final MomentDetailActivity.BannerViewHolder holder;
  public final int position;

  public VideoPauseSubscriber(MomentDetailActivity.BannerViewHolder holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onNext(PositionHolder o) {
    // Other positions are ignored, e.g. a subscriber for 2 skips an event for 3.
    if (o.mPosition == position && holder.videoPlayer != null) {
      holder.videoPlayer.onVideoPause();
    }
  }
}
