/*
 * Upload callback for a video moment. On success it closes the loading popup, stores the uploaded
 * file's ossAbsPath as activity.videoUrl and calls submitMoment. On failure it closes the popup
 * and shows a confirm dialog with string a0c followed by the error message.
 */
package app.moment;

import com.solnora.live.R;
import com.solnora.live.ui.moment.ReleaseVideoMomentActivity;

import app.dialog.PopupDialogs;
import app.model.OssUploadBean;
import app.oss.UploadListener;

public class ReleaseVideoUploadListener extends UploadListener {

    private final ReleaseVideoMomentActivity activity;

    public ReleaseVideoUploadListener(ReleaseVideoMomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OssUploadBean item) {
        if (activity.loadingPopup != null){
            // The loading popup is closed once the upload finishes.
            activity.loadingPopup.dismiss();
        }
        // videoUrl is assigned before submitMoment is called.
        activity.videoUrl = item.ossAbsPath;
        activity.submitMoment();
    }

    @Override
    public void onFailed(int code, String message) {
        if (activity.loadingPopup != null){
            activity.loadingPopup.dismiss();
        }
        PopupDialogs.showConfirm(activity.context, activity.getString(R.string.a0c) + message);
    }
}
