/*
 * Shows one banner page as a center-cropped image that EasyGlide loads from the item's URL.
 */
package app.me.callback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solnora.live.util.easyglide.EasyGlide;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import app.model.BannerItem;

/**
 * One page of the "me" screen's banner: the banner item's image, filling the page.
 */
public class BannerViewHolder implements MZViewHolder {
    public ImageView imageView;

    public BannerViewHolder() {
    }

    @Override
    public View createView(Context context) {
        // Kept in a field for onBind, so createView must run before onBind on this holder.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, Object data) {
        // data must be a BannerItem, otherwise the cast throws.
        BannerItem item = (BannerItem) data;
        EasyGlide.loadImage(context, item.imageUrl, imageView);
    }
}
