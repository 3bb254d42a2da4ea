package com.solnora.live.util.easyglide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solnora.live.util.easyglide.config.GlideConfigImpl;
import com.solnora.live.util.easyglide.transformation.BlurTransformation;

/**
 * The app's static Glide helpers. Each call loads url (a web address, a file path, a Uri or a
 * drawable resource id) into the ImageView; a load for a finished or destroyed activity is skipped.
 */
public final class EasyGlide {

    private EasyGlide() {
    }

    public static void loadImage(Context context, Object url, ImageView imageView) {
        loadImage(context, url, imageView, 0);
    }

    /** placeholder (a drawable or colour resource, 0 for none) shows while loading and on error. */
    public static void loadImage(Context context, Object url, ImageView imageView, int placeholder) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).apply(placeholders(new RequestOptions(), placeholder)).into(imageView);
    }

    public static void loadCircleImage(Context context, Object url, ImageView imageView, int placeholder) {
        if (!canLoad(context)) {
            return;
        }
        RequestOptions options = placeholders(new RequestOptions(), placeholder).transform(new CircleCrop());
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** Centre-crops the image and rounds its corners by radius px; margin is kept for callers and unused. */
    public static void loadRoundCornerImage(Context context, Object url, int radius, int margin, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // RoundedCorners rejects a radius of 0 or less, so 0 becomes 1px. CenterCrop runs first so
        // that the corners are cut at the view's edges, not the picture's.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** A blurred copy of the image (scaled down 4 times before blurring), for backgrounds. */
    public static void loadBlurImage(Context context, Object url, int radius, ImageView imageView, int placeholder) {
        if (!canLoad(context)) {
            return;
        }
        // CenterCrop runs before the blur, so the crop is made at full size and only then scaled
        // down.
        RequestOptions options = placeholders(new RequestOptions(), placeholder)
                .transform(new CenterCrop(), new BlurTransformation(radius, 4));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** Like loadBlurImage, with the scale-down factor (sampling) chosen by the caller and no placeholder. */
    public static void loadBlurImage(Context context, Object url, int radius, int sampling, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new BlurTransformation(radius, sampling));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** Shows the first frame of a local or remote video. */
    public static void loadVideoThumbnail(Context context, String path, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // Video is decoded as a bitmap, and frameOf(0) takes the frame at time 0.
        Glide.with(context).asBitmap().load(path).apply(RequestOptions.frameOf(0)).into(imageView);
    }

    /** Loads as the config says: its crop, placeholder, error image, transformation and listener. */
    @SuppressWarnings("unchecked")
    public static void loadImage(Context context, GlideConfigImpl config) {
        // A config with no ImageView has nothing to load into, so it is dropped.
        if (!canLoad(context) || config.imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (config.placeholderRes != 0) {
            options = options.placeholder(config.placeholderRes);
        }
        if (config.errorRes != 0) {
            options = options.error(config.errorRes);
        }
        // Only one shape applies: a transformation wins over circleCrop, and circleCrop wins over
        // centerCrop.
        if (config.transformation != null) {
            // The cast is unchecked because the config holds a raw Transformation.
            options = options.transform((Transformation) config.transformation);
        } else if (config.circleCrop) {
            options = options.circleCrop();
        } else if (config.centerCrop) {
            options = options.centerCrop();
        }
        RequestBuilder builder = Glide.with(context).load(config.url).apply(options);
        if (config.listener != null) {
            builder = builder.listener(config.listener);
        }
        builder.into(config.imageView);
    }

    private static RequestOptions placeholders(RequestOptions options, int placeholder) {
        if (placeholder == 0) {
            return options;
        }
        // The same resource is used as the error image, so a failed load keeps showing the
        // placeholder.
        return options.placeholder(placeholder).error(placeholder);
    }

    /** Glide throws for an activity that is finishing or destroyed, so such loads are dropped. */
    private static boolean canLoad(Context context) {
        // Views often hold a wrapper (such as a theme wrapper) around their activity, so the chain
        // is unwrapped until an Activity turns up. A wrapper with a null base ends the loop, and
        // that load is then dropped.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A non-activity context, such as the application, always loads. A null context never
        // does.
        return context != null;
    }
}
