package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.solnora.live.R;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

/**
 * Static entry points that open the picture selector and the UCrop cropper.
 */
public class PictureHelper {

    /**
     * The config is built by hand and added to the shared list before the selector activity
     * starts. Nothing is launched when e8.h0_2.r() returns true. The result comes back under
     * request code 909.
     */
    public static void openPictureSelectorSingle(Activity act) {
        d8.d_2 selector = d8.d_2.i(act);
        r8.a_2 config = new r8.a_2();
        ((LinkedList) r8.b_2.v().b).add(config);
        config.a = 1;
        config.b = true;
        config.V = false;
        config.y = false;
        config.z = false;
        config.h = true;
        config.c0 = new NoopPictureCallback();
        if (!e8.h0_2.r()) {
            Activity hostActivity = selector.k();
            // Throws NullPointerException with this message when the selector has no host
            // activity.
            Objects.requireNonNull(hostActivity, "Activity cannot be null");
            config.T = false;
            config.U = true;
            Intent intent = new Intent(hostActivity, PictureSelectorTransparentActivity.class);
            Fragment fragment = selector.l();
            // When a fragment is present, it starts the activity so the result reaches that
            // fragment's onActivityResult instead of the activity's.
            if (fragment != null) {
                fragment.startActivityForResult(intent, 909);
            } else {
                hostActivity.startActivityForResult(intent, 909);
            }
            // Plays only an enter animation; the current screen gets no exit animation.
            hostActivity.overridePendingTransition(R.anim.selector_enter, 0);
        }
    }


    /**
     * Always uses request code 66.
     */
    public static void openPictureSelectorDefault(Activity act) {
        q8.j_2 selector = d8.d_2.i(act).p(1);
        selector.a.b0 = GlideImageLoader2.SingletonHolder.INSTANCE;
        selector.b(1);
        selector.a.c0 = new NoopPictureCallback();
        selector.a(66);
    }

    /**
     * Unlike the other builder-based variants, this one sets no c0 callback.
     */
    public static void openPictureSelectorLaunch(Activity act, int requestCode) {
        q8.j_2 selector = d8.d_2.i(act).p(1);
        selector.a.b0 = GlideImageLoader2.SingletonHolder.INSTANCE;
        selector.b(1);
        selector.a(requestCode);
    }

    /**
     * Same setup as openPictureSelectorSingle, except the caller chooses the request code and
     * config.h is not set.
     */
    public static void openPictureSelector(Activity act, int requestCode) {
        d8.d_2 selector = d8.d_2.i(act);
        r8.a_2 config = new r8.a_2();
        ((LinkedList) r8.b_2.v().b).add(config);
        config.a = 1;
        config.b = true;
        config.V = false;
        config.y = false;
        config.z = false;
        config.c0 = new NoopPictureCallback();
        if (!e8.h0_2.r()) {
            Activity hostActivity = selector.k();
            Objects.requireNonNull(hostActivity, "Activity cannot be null");
            config.T = false;
            config.U = true;
            Intent intent = new Intent(hostActivity, PictureSelectorTransparentActivity.class);
            Fragment fragment = selector.l();
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                hostActivity.startActivityForResult(intent, requestCode);
            }
            hostActivity.overridePendingTransition(R.anim.selector_enter, 0);
        }
    }

    public static void openPictureSelectorWithCode(Activity act, int requestCode) {
        q8.j_2 selector = d8.d_2.i(act).p(1);
        selector.a.b0 = GlideImageLoader2.SingletonHolder.INSTANCE;
        selector.b(1);
        selector.a.c0 = new NoopPictureCallback();
        selector.a(requestCode);
    }

    /**
     * Empty implementation used as the c0 callback for the selectors above.
     */
    public static class NoopPictureCallback implements u8.a_2 {

    }

    public static UCrop.Options createCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.getOptionBundle().putBoolean("com.yalantis.ucrop.ShowCropFrame", true);
        // Equal X and Y ratios make the crop square.
        options.getOptionBundle().putFloat("com.yalantis.ucrop.AspectRatioX", 16);
        options.getOptionBundle().putFloat("com.yalantis.ucrop.AspectRatioY", 16);
        File externalFilesDir = AppGlobals.getContext().getExternalFilesDir("");
        // Crop output goes to a "Sandbox" folder under the app's external files directory, which
        // is created if it does not exist.
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // The trailing separator lets UCrop append file names directly to this path.
        String customFilePath = customFile.getAbsolutePath() + File.separator;
        options.getOptionBundle().putString("com.yalantis.ucrop.CropOutputDir", customFilePath);
        options.getOptionBundle().putBoolean("com.yalantis.ucrop.DragSmoothToCenter", false);
        options.getOptionBundle().putBoolean("com.yalantis.ucrop.ForbidSkipCrop", true);
        options.getOptionBundle().putFloat("com.yalantis.ucrop.MaxScaleMultiplier", 100);
        return options;
    }

    public static void startCrop(Activity activity, Uri uri, int requestCode) {
        Uri inputUri = null, outputUri = null;
        ArrayList<String> mediaPath = new ArrayList<>();
        String path = uri.getPath();
        mediaPath.add(path);
        // inputUri and outputUri stay null unless this check passes, and UCrop.of receives them as
        // they are.
        if (e8.h0_2.w(f9.g_2.e(path))) {
            // Paths matching either check are parsed as URIs unchanged; all others are treated as
            // plain file paths.
            if (e8.h0_2.q(path) || e8.h0_2.v(path)) {
                inputUri = Uri.parse(path);
            } else {
                inputUri = Uri.fromFile(new File(path));
            }

            // The output name starts with the "CROP_" prefix passed to f9.b_2.c and ends in
            // ".jpg".
            String cropName = f9.b_2.c("CROP_") + ".jpg";
            File externalFilesDirFile = new File(f9.d_2.a(activity, 1));
            outputUri = Uri.fromFile(new File(externalFilesDirFile.getAbsolutePath(), cropName));
        }

        UCrop.Options options = createCropOptions();

        UCrop basisCrop = UCrop.of(inputUri, outputUri, mediaPath);
        basisCrop.withOptions(options);
        basisCrop.setImageEngine(new la.n_2() {
            @Override
            public void a(Context context, String url, ImageView imageView) {
                // Images loaded through this method are always scaled to 180 by 180 pixels.
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            @Override
            public void b(Context context, Uri url, int maxWidth, int maxHeight, la.n_2.a_2<Bitmap> call) {
                // The bitmap is limited to the maximum width and height that UCrop supplies.
                RequestBuilder<Bitmap> diss = Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight);
                diss.into(new p4.c_2(0) {
                    @Override
                    public void b(Object resource, q4.d_2 transition) {
                        // The callback may be null. A failed load reports null instead of a
                        // bitmap.
                        if (call != null) {
                            call.a((Bitmap) resource);
                        }
                    }

                    @Override
                    public void e(Drawable placeholder) {
                        if (call != null) {
                            call.a(null);
                        }
                    }
                }, null, diss, s4.e_2.a);
            }
        });
        activity.startActivityForResult(basisCrop.getIntent(activity), requestCode);
    }
}
