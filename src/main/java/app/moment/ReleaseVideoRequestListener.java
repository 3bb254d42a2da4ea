/*
 * Glide listener for the release-video cover. When a load succeeds and the rotate flag is set, it
 * draws the loaded drawable into a new bitmap at its intrinsic size. It saves that bitmap under a
 * time-stamped .jpg name in the video cache folder and stores the returned value as the activity's
 * thumbnail. Both callbacks return false, so Glide still puts the image on the target itself.
 */
package app.moment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.util.AppUtils;

import org.wysaid.myUtils.ImageUtil;

import com.bumptech.glide.load.DataSource;
import com.solnora.live.ui.moment.ReleaseVideoMomentActivity;

import com.bumptech.glide.load.engine.GlideException;

import java.io.File;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 发布视频封面加载回调处理
 */
public class ReleaseVideoRequestListener implements RequestListener {

    public final ReleaseVideoMomentActivity activity;
    public final boolean rotate;

    public ReleaseVideoRequestListener(ReleaseVideoMomentActivity activity, boolean rotate) {
        this.activity = activity;
        this.rotate = rotate;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        if (rotate) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // RGB_565 holds no alpha, so transparent areas come out opaque. A drawable without an
            // intrinsic size reports -1, and createBitmap rejects sizes of zero or less.
            Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Setting the bounds to the bitmap's size makes the drawable fill the whole canvas
            // when drawn.
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(canvas);
            // The name is the current time in milliseconds plus .jpg, so two saves in the same
            // millisecond write to the same path.
            activity.thumbnail = ImageUtil.saveBitmap(bitmap,
                    new File(AppUtils.getVideoCacheDir(),
                            System.currentTimeMillis() + ".jpg")
                            .getAbsolutePath());
        }
        return false;
    }
}
