/*
 * Glide bitmap transformation that returns the bitmap unchanged. Its disk cache key is built from
 * the app's package name followed by the literal text RotateTransform, encoded as UTF-8.
 */
package app.ui.misc;

import android.content.Context;
import android.graphics.Bitmap;

import com.solnora.live.ui.adapter.FrameAdapter;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 以包名生成缓存摘要、原样返回位图的变换
 */
public class PackageSignedTransform extends BitmapTransformation {

    public final Context context;

    public PackageSignedTransform(FrameAdapter adapter, Context context) {
        this.context = context;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Returning the input bitmap leaves its pixels and size as they are; outWidth and
        // outHeight have no effect.
        return toTransform;
    }
}
