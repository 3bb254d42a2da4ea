package com.solnora.live.util.easyglide.config;

import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;

/**
 * What EasyGlide.loadImage(Context, GlideConfigImpl) loads and how: built with builder(), whose
 * fields the caller sets before build().
 */
public class GlideConfigImpl {
    public final Object url;
    public final ImageView imageView;
    public final boolean circleCrop;
    public final boolean centerCrop;
    public final int errorRes;
    public final int placeholderRes;
    public final Transformation transformation;
    public final RequestListener listener;

    /**
     * Every field is copied once here, so changing the builder afterwards does not alter this
     * config, and build() can be called again to make another one.
     */
    private GlideConfigImpl(Builder builder) {
        url = builder.url;
        imageView = builder.imageView;
        circleCrop = builder.circleCrop;
        centerCrop = builder.centerCrop;
        errorRes = builder.errorRes;
        placeholderRes = builder.placeholderRes;
        transformation = builder.transformation;
        listener = builder.listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Object url;
        public ImageView imageView;
        /**
         * If both crops are set, circleCrop is used. A transformation, when set, replaces both of
         * them.
         */
        public boolean circleCrop;
        public boolean centerCrop;
        /** A drawable or colour resource shown when the load fails; 0 for none. */
        public int errorRes;
        /** A drawable or colour resource shown while loading; 0 for none. */
        public int placeholderRes;
        public Transformation transformation;
        public RequestListener listener;

        public GlideConfigImpl build() {
            return new GlideConfigImpl(this);
        }
    }
}
