/*
 * Glide bitmap transformation that returns its input bitmap unchanged. When the rotate flag is
 * set, it also saves that bitmap under a time-stamped .jpg name in the video cache folder and
 * stores the returned value as the activity's thumbnail.
 */
package app.moment;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.util.AppUtils;

import org.wysaid.myUtils.ImageUtil;

import com.solnora.live.ui.moment.ReleaseVideoMomentActivity;

import java.io.File;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 图片变换，按需保存封面图
 */
public class RotateTransformation extends BitmapTransformation {

    public final ReleaseVideoMomentActivity activity;
    public final boolean rotate;
    public final Context context;

    public RotateTransformation(ReleaseVideoMomentActivity activity, boolean rotate, Context context) {
        this.activity = activity;
        this.rotate = rotate;
        this.context = context;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        if (rotate) {
            String path = new File(AppUtils.getVideoCacheDir(),
                    System.currentTimeMillis() + ".jpg")
                    .getAbsolutePath();
            // The bitmap Glide hands in is saved as is, at whatever size Glide decoded it.
            activity.thumbnail = ImageUtil.saveBitmap(bitmap, path);
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        try {
            // The key is built only from the package name and a fixed tag, so every instance
            // yields the same key whatever its flag.
            messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
        } catch (Exception e) {
            // If encoding fails, the error is only printed and nothing is added to the digest.
            e.printStackTrace();
        }
    }
}
