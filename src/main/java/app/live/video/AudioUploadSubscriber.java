/*
 * Handles the server reply to an audio upload. It shows a toast, posts a VideoInfo with the
 * uploaded path, the local file path and the length on the app event bus, then closes the record
 * activity.
 */
package app.live.video;

import com.solnora.live.R;
import com.solnora.live.ui.video.AudioRecordActivity;

import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.model2.VideoInfo;
import app.net.BasePresenter;
import app.util.EventBus;

public class AudioUploadSubscriber extends BasePresenter<ApiResponse<Object>> {
    public final AudioRecordActivity activity;
    public final String filePath;

    public AudioUploadSubscriber(AudioRecordActivity audioRecordActivity, String str) {
        this.activity = audioRecordActivity;
        this.filePath = str;
    }

    public void onNext(ApiResponse<Object> apiResponse) {
        AppUtils.showToastRes(R.string.ll);
        // recordDuration / 1000 is integer division, so 2700 gives 2; adding 0.5f gives 2.5, and
        // the int cast gives 2.
        EventBus.Holder.INSTANCE.subject.onNext(new VideoInfo(3, this.filePath, this.activity.recordFile.getAbsolutePath(), (int) ((this.activity.recordDuration / 1000) + 0.5f)));
        this.activity.finish();
    }
}
