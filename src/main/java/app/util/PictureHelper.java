/*
 * Starts single-image picking and cropping screens from an activity, and each result returns
 * through that activity's onActivityResult under the request code given here. The camera flows go
 * through the selector's result activity. The gallery flows use GlideImageLoader2's shared
 * instance and allow at most one image. startCrop turns a picked URI into uCrop input and output
 * URIs, applies createCropOptions and launches the crop screen.
 */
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
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.FileDirMap;
import com.luck.picture.lib.utils.MediaUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

public class PictureHelper {

    /**
     * Camera only, images only: the selector's transparent activity returns the photo to the
     * activity under request code 909. A fast double click opens nothing.
     */
    public static void openPictureSelectorSingle(Activity act) {
        PictureSelector.create(act).openCamera(SelectMimeType.ofImage()).forResultActivity(909);
    }


    /**
     * Uses the fixed request code 66; openPictureSelectorLaunch and openPictureSelectorWithCode
     * build the same gallery picker with the caller's code instead.
     */
    public static void openPictureSelectorDefault(Activity act) {
        PictureSelectionModel selector = PictureSelector.create(act).openGallery(SelectMimeType.ofImage());
        // The gallery loads its thumbnails through this shared engine instance.
        selector.setImageEngine(GlideImageLoader2.SingletonHolder.INSTANCE);
        // A limit of one turns the gallery into a single-choice picker.
        selector.setMaxSelectNum(1);
        selector.forResult(66);
    }

    public static void openPictureSelectorLaunch(Activity act, int requestCode) {
        PictureSelectionModel selector = PictureSelector.create(act).openGallery(SelectMimeType.ofImage());
        selector.setImageEngine(GlideImageLoader2.SingletonHolder.INSTANCE);
        selector.setMaxSelectNum(1);
        selector.forResult(requestCode);
    }

    /**
     * Same as openPictureSelectorSingle, except the caller chooses the request code.
     */
    public static void openPictureSelector(Activity act, int requestCode) {
        PictureSelector.create(act).openCamera(SelectMimeType.ofImage()).forResultActivity(requestCode);
    }

    public static void openPictureSelectorWithCode(Activity act, int requestCode) {
        PictureSelectionModel selector = PictureSelector.create(act).openGallery(SelectMimeType.ofImage());
        selector.setImageEngine(GlideImageLoader2.SingletonHolder.INSTANCE);
        selector.setMaxSelectNum(1);
        selector.forResult(requestCode);
    }


    /**
     * Equal X and Y ratios of 16 lock the crop frame to a square. The crop output directory is a
     * Sandbox folder inside the app's external files directory, created on first use.
     */
    public static UCrop.Options createCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.getOptionBundle().putBoolean("com.yalantis.ucrop.ShowCropFrame", true);
        options.getOptionBundle().putFloat("com.yalantis.ucrop.AspectRatioX", 16);
        options.getOptionBundle().putFloat("com.yalantis.ucrop.AspectRatioY", 16);
        File externalFilesDir = AppGlobals.getContext().getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // The path ends with a separator, for example .../Sandbox/.
        String customFilePath = customFile.getAbsolutePath() + File.separator;
        options.getOptionBundle().putString("com.yalantis.ucrop.CropOutputDir", customFilePath);
        options.getOptionBundle().putBoolean("com.yalantis.ucrop.DragSmoothToCenter", false);
        // Skipping the crop is forbidden, and zooming is allowed up to 100 times.
        options.getOptionBundle().putBoolean("com.yalantis.ucrop.ForbidSkipCrop", true);
        options.getOptionBundle().putFloat("com.yalantis.ucrop.MaxScaleMultiplier", 100);
        return options;
    }

    public static void startCrop(Activity activity, Uri uri, int requestCode) {
        Uri inputUri = null, outputUri = null;
        ArrayList<String> mediaPath = new ArrayList<>();
        String path = PictureMimeType.isContent(uri.toString()) || PictureMimeType.isHasHttp(uri.toString()) ? uri.toString() : uri.getPath();
        mediaPath.add(path);
        // Both URIs are set only when the MIME type derived from the path is an image.
        if (PictureMimeType.isHasImage(MediaUtils.getMimeTypeFromMediaUrl(path))) {
            if (PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)) {
                inputUri = Uri.parse(path);
            } else {
                inputUri = Uri.fromFile(new File(path));
            }

            // The output name starts with the "CROP_" prefix and ends in ".jpg".
            String cropName = DateUtils.getCreateFileName("CROP_") + ".jpg";
            // The output file goes into the selector's image directory for this activity.
            File externalFilesDirFile = new File(FileDirMap.getFileDirPath(activity, SelectMimeType.TYPE_IMAGE));
            outputUri = Uri.fromFile(new File(externalFilesDirFile.getAbsolutePath(), cropName));
        }

        UCrop.Options options = createCropOptions();

        // The served uCrop loads the picture itself, so no image engine is passed.
        UCrop basisCrop = UCrop.of(inputUri, outputUri);
        basisCrop.withOptions(options);
        // The crop intent carries the input and output URIs and the options bundle, and the result
        // returns under requestCode.
        activity.startActivityForResult(basisCrop.getIntent(activity), requestCode);
    }
}
