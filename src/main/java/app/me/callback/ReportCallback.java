/*
 * Serves two stages of the report screen. As an activity-result callback, it turns a picked
 * image's content URI into a file path through the MediaStore data column and passes it to
 * addAlbumImage. As a BiConsumer, it receives the upload result and closes the loading popup. It
 * then maps each uploaded OssUploadBean to an image reference of path and MD5, and submits an
 * accusation report with the activity's target, text, type and target type.
 */
package app.me.callback;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.ReportActivity;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.model.AccusationReport;
import app.model.ImageUploadInfo;
import app.model.OssUploadBean;
import app.util.AppGlobals;
import io.reactivex.functions.BiConsumer;

// Activity result callback for gallery image picker and callback for image upload
public final class ReportCallback implements ActivityResultCallback, BiConsumer<Object, Object> {

    public final ReportActivity activity;

    public ReportCallback(ReportActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // Called when user selects an image from the picker
        Uri uri = (Uri) result;
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: " + uri);
            // Extract file path from content URI using MediaStore
            String[] projection = {"_data"};
            // managedQuery ties the cursor to the activity's lifecycle, which is why it is not
            // closed here.
            Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
            // A null cursor or an empty result ends here with only a log line, and no image is
            // added.
            if (cursor == null || !cursor.moveToFirst()) {
                Log.d("PhotoPicker", "No file path for URI: " + uri);
                return;
            }
            int columnIndex = cursor.getColumnIndex("_data");
            // getColumnIndex returns -1 when the result has no such column, which would make
            // getString below fail.
            if (columnIndex < 0) {
                Log.d("PhotoPicker", "No file path for URI: " + uri);
                return;
            }
            String filePath = cursor.getString(columnIndex);
            activity.addAlbumImage(filePath);
        } else {
            Log.d("PhotoPicker", "No media selected");
        }
    }

    @Override
    public void accept(Object result, Object error) {
        // Called after OSS upload completes - result is list of uploaded image info
        if (activity.loadingPopup != null) {
            // Dismissed before the outcome is checked, so the loading popup closes on failure as
            // well as on success.
            activity.loadingPopup.dismiss();
        }

        // An error or a null result list stops here after logging, so no report is sent when the
        // upload fails.
        if (error != null || result == null) {
            Log.e("ReportCallback", "Image upload failed: " + error);
            return;
        }

        AppGlobals.toJson2(result);

        // Build image references for report API
        List<?> uploadedImages = (List<?>) result;
        ArrayList<ImageUploadInfo.ImageRef> imageRefs = new ArrayList<>();
        for (Object item : uploadedImages) {
            // Each element is cast to OssUploadBean; an element of any other type throws
            // ClassCastException.
            OssUploadBean ossBean = (OssUploadBean) item;
            ImageUploadInfo.ImageRef ref = new ImageUploadInfo.ImageRef(ossBean.ossAbsPath, ossBean.fileMd5);
            imageRefs.add(ref);
        }

        // Build report request and submit via API
        AccusationReport report = new AccusationReport(activity.targetId, activity.content, activity.selectedType, "1", imageRefs);
        report.accusationTargetType = activity.accusationTargetType;
        ApiClient apiClient = activity.api;
        activity.addSubscription(apiClient.service.postNoResult(apiClient.buildPostBody("customer/doAccusation", AppGlobals.toJson2(report)))
                .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ReportSubscriber(activity, activity.context)));
    }
}
