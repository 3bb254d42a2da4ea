/*
 * Builds a new BannerViewHolder each time the banner view asks for a page holder, for the pages
 * BannerLoadSubscriber hands it.
 */
package app.me.callback;


public class BannerHolderCreator implements com.zhouwei.mzbanner.holder.MZHolderCreator {

    public BannerHolderCreator(BannerLoadSubscriber owner) {

    }

    @Override
    public com.zhouwei.mzbanner.holder.MZViewHolder createViewHolder() {
        return new BannerViewHolder();
    }
}
