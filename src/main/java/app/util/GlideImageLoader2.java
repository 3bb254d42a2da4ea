package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solnora.live.R;
import app.image.ImagePickUtil;
import app.picker.ImageLoader;

/**
 * Instances are available only through SingletonHolder.INSTANCE because the constructor is
 * private.
 */
public class GlideImageLoader2 implements ImageLoader {

    private GlideImageLoader2() {
    }

    public static final class SingletonHolder {
        public static final GlideImageLoader2 INSTANCE = new GlideImageLoader2();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Loading is skipped when the context is not valid; picker thumbnails are decoded at
        // 200x200 and center-cropped.
        if (ImagePickUtil.isContextValid(context))
            Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.image_placeholder)
                .into( imageView);
    }

    @Override
    public void loadImageSized(Context context, ImageView imageView, String imagePath, int width, int height) {
        if (ImagePickUtil.isContextValid(context)) {
            Glide.with(context)
                    .load(imagePath).override(width, height)
                    .into(imageView);
        }
    }
}
