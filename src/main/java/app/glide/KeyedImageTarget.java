/*
 * ImageView target that ties a Glide load to the progress callback registered in ProgressRegistry
 * under cacheKey. When the load ends, it reports percentage 100 with zero byte counts to that
 * callback, passing true on success and false on failure. It then removes the callback so it is
 * not called again.
 */
package app.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class KeyedImageTarget extends DrawableImageViewTarget {
    public String cacheKey;

    public KeyedImageTarget(ImageView view, String cacheKey) {
        super(view);
        this.cacheKey = cacheKey;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Notifies before super shows the drawable; if no callback is registered for the key, this
        // step is skipped.
        ProgressCallback progressListener = ProgressRegistry.getListener(cacheKey);
        if (progressListener != null) {
            progressListener.onProgress(true, 100, 0, 0);
            ProgressRegistry.removeListener(cacheKey);
        }
        super.onResourceReady(resource, transition);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable drawable) {
        // setResource(null) empties the view first; the placeholder drawable, possibly null, is
        // then set on the view directly.
        setResource(null);
        ((ImageView) view).setImageDrawable(drawable);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
        // Reports the load as finished without success and drops the listener for this key
        ProgressCallback progressListener = ProgressRegistry.getListener(cacheKey);
        if (progressListener != null) {
            progressListener.onProgress(false, 100, 0, 0);
            ProgressRegistry.removeListener(cacheKey);
        }
        // Same view update as in onLoadStarted, so the given drawable is shown after a failure.
        setResource(null);
        ((ImageView) view).setImageDrawable(drawable);
    }
}
