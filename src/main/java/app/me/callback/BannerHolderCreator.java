package app.me.callback;

import app.banner.BannerViewHolder;

/**
 * Creates banner page holders for the loaded banner list.
 */
public class BannerHolderCreator implements ua.a_2 {

    public BannerHolderCreator(BannerLoadSubscriber owner) {

    }

    @Override
    public ua.b_2 a() {
        // Every call returns a new holder.
        return new BannerViewHolder(7);
    }
}
