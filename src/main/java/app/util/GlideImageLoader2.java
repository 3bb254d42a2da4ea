/*
 * Loads images for the picture-selector library's ImageEngine interface through Glide, with one
 * shared instance from SingletonHolder.INSTANCE. Every method does nothing when
 * ActivityCompatHelper.assertValidRequest rejects the context. The URL-based calls share one
 * 200x200, center-cropped load that shows a placeholder.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solnora.live.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideImageLoader2 implements ImageEngine {

    private GlideImageLoader2() {
    }

    /**
     * The holder class is initialised on first access to INSTANCE, so the instance is created
     * lazily and once, with the JVM's class-initialisation locking making that thread-safe.
     */
    public static final class SingletonHolder {
        public static final GlideImageLoader2 INSTANCE = new GlideImageLoader2();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (ActivityCompatHelper.assertValidRequest(context))
            Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.image_placeholder)
                .into( imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String imagePath, int width, int height) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context)
                    .load(imagePath).override(width, height)
                    .into(imageView);
        }
    }

    /** Album covers use the same 200x200 center-cropped thumbnail as the grid. */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).resumeRequests();
        }
    }
}
