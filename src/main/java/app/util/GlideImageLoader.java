package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image loader backed by Glide for the photo picker.
 */
public class GlideImageLoader implements la.n_2 {

    public GlideImageLoader(PhotoPicker.Builder builder) {}

    /**
     * load image into imageview
     *
     * @param context   :context
     * @param pictureId :picture path
     * @param imageView :image view
     */
    @Override
    public void a(Context context, String pictureId, ImageView imageView) {
        // Thumbnails are always loaded at 180 by 180 pixels, whatever the size of the target view.
        Glide.with(context).load(pictureId).override(180, 180).into(imageView);
    }

    /**
     * load a bitmap from a uri
     *
     * @param context  :context
     * @param uri      :image uri
     * @param width    :image width
     * @param height   : image height
     * @param callback : receives the bitmap, or null when loading fails
     */
    @Override
    public void b(Context context, Uri uri, int width, int height, la.n_2.a_2<Bitmap> callback) {
        // Decodes the uri as a bitmap scaled to the requested size; the result goes to the
        // callback on success, and null goes to it on failure.
        RequestBuilder<Bitmap> task = Glide.with(context).asBitmap().load(uri).override(width, height);
        task.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A null callback is allowed, and the result is then dropped.
                if (callback != null) {
                    ((sa.c_2) callback).a((Bitmap) resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (callback != null) {
                    ((sa.c_2) callback).a(null);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
