/*
 * Serves InitProfileActivity's image choice in two roles: as a confirm listener it opens an image
 * picker, and as a result callback it takes the picked Uri and starts cropping. The photo-picker
 * path stores a request code in the activity's pendingRequestCode. onActivityResult passes that
 * field to startCrop, so onConfirm must run before a photo-picker result arrives.
 */
package app.ui.auth;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.PickVisualMediaRequest;

import com.solnora.live.ui.init.InitProfileActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import app.util.PictureHelper;

import java.io.File;
import java.util.Objects;

// Handles the image picker actions of the profile setup screen
public final class ImagePickerHandler implements OnConfirmListener, ActivityResultCallback {

    /**
     * 0 selects the first branch of onConfirm; every other value selects the default branch.
     */
    public final int mode;
    public final InitProfileActivity activity;

    @Override
    public void onConfirm() {
        switch (mode) {
            case 0:
                InitProfileActivity activity = this.activity;
                // Both checks must pass: the picker must report itself available and the device
                // must run API 33 or higher. Otherwise the fallback is used.
                if (PickVisualMedia.isPhotoPickerAvailable(activity.mActivity) && Build.VERSION.SDK_INT >= 33) {
                    // Launch the system photo picker
                    activity.pendingRequestCode = 1223;
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                            .setMediaType(PickVisualMedia.ImageOnly.INSTANCE).build();
                    // pendingRequestCode is already 1223 here, so the later result is cropped with
                    // 1223.
                    activity.mediaPickerLauncher.launch(request, null);
                } else {
                    // Otherwise fall back to PictureHelper
                    PictureHelper.openPictureSelectorDefault(activity.mActivity);
                }
                break;
            default:
                InitProfileActivity activity2 = this.activity;
                if (PickVisualMedia.isPhotoPickerAvailable(activity2.mActivity) && Build.VERSION.SDK_INT >= 33) {
                    // Launch the system photo picker
                    activity2.pendingRequestCode = 1224;
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                            .setMediaType(PickVisualMedia.ImageOnly.INSTANCE).build();
                    // pendingRequestCode is already 1224 here; the fallback below passes 1222
                    // directly and leaves the field unchanged.
                    activity2.mediaPickerLauncher.launch(request, null);
                } else {
                    // Otherwise fall back to PictureHelper
                    PictureHelper.openPictureSelectorWithCode(activity2.mActivity, 1222);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        InitProfileActivity initProfileActivity = this.activity;
        Uri uri = (Uri) obj;
        Objects.requireNonNull(initProfileActivity);
        // A null result is ignored and no crop starts.
        if (uri != null) {
            uri.toString();
            // Resolve the picked content URI to a file and start cropping it
            String[] strArr = {"_data"};
            // Queries the "_data" column to get a file path; when no path is available the picked
            // URI itself is cropped.
            Cursor cursorManagedQuery = initProfileActivity.mActivity.managedQuery(uri, strArr, null, null, null);
            int columnIndex = cursorManagedQuery != null ? cursorManagedQuery.getColumnIndex("_data") : -1;
            // A cursor with a _data value yields a file Uri for that path. A null cursor gives
            // index -1, and a missing column, an empty cursor or a null value gives a null path,
            // so the picked Uri is used instead.
            String path = columnIndex >= 0 && cursorManagedQuery.moveToFirst() ? cursorManagedQuery.getString(columnIndex) : null;
            Uri uriFromFile = path != null ? Uri.fromFile(new File(path)) : uri;
            // pendingRequestCode is whatever onConfirm last stored; the fallback paths do not
            // change it.
            PictureHelper.startCrop(initProfileActivity.mActivity, uriFromFile, initProfileActivity.pendingRequestCode);
        }
    }

    public ImagePickerHandler(InitProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
