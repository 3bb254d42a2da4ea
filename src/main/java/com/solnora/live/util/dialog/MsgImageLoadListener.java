/*
 * Glide listener for the message image dialog. When the loaded resource is a BitmapDrawable, it
 * resizes the image view to fit within 80% of the screen width and height while keeping the
 * bitmap's aspect ratio. Both callbacks return false, so Glide still does its usual handling of
 * the target.
 */
package com.solnora.live.util.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import com.bumptech.glide.load.DataSource;

import app.util.AppGlobals;
import app.util.AppUtils;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class MsgImageLoadListener implements RequestListener<Object> {
    public final MsgImageDialog.Builder builder;

    public MsgImageLoadListener(MsgImageDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        if (resource instanceof BitmapDrawable) {
            BitmapDrawable drawable = (BitmapDrawable) resource;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) builder.mIvImage.getLayoutParams();
            // 求缩放比
            int width = drawable.getBitmap().getWidth();
            int height = drawable.getBitmap().getHeight();
            float mw = AppGlobals.getScreenWidth() * 0.8f;
            float mh = AppUtils.getScreenHeight() * 0.8f;
            // With aspect = height/width: if the box is relatively taller than the image, width is
            // the limit and only height changes. Otherwise height is capped at mh and width
            // becomes mh/aspect. Example: mw 800, mh 1600 (ratio 2). A 400x300 image gives aspect
            // 0.75, so height is 600. A 300x900 image gives aspect 3, so height is 1600 and width
            // 533.
            float aspect = height * 1f / width;
            if ((mh / mw) > aspect) {
                layoutParams.height = (int) (aspect * mw);
            } else {
                layoutParams.height = (int) mh;
                layoutParams.width = (int) (mh / aspect);
            }
            builder.mIvImage.setLayoutParams(layoutParams);
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        // Returning false lets Glide apply its normal error handling, such as any error
        // placeholder.
        return false;
    }
}
