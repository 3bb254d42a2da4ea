/*
 * When the preview request completes, this shows a fixed toast and posts a VideoInfo to the shared
 * EventBus subject, carrying the activity's video type and path, the session id and the rounded
 * duration. Then it closes the activity.
 */
package app.live.video;

import com.solnora.live.R;
import com.solnora.live.ui.video.VideoPreViewActivity;

import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.model2.VideoInfo;
import app.net.BasePresenter;
import app.util.EventBus;

public class VideoPreviewFinishCallback extends BasePresenter<ApiResponse<Object>> {
    private final VideoPreViewActivity activity;
    private final String sessionId;

    public VideoPreviewFinishCallback(VideoPreViewActivity activity, String sessionId) {
        this.activity = activity;
        this.sessionId = sessionId;
    }

    @Override
    public void onNext(ApiResponse<Object> result) {
        AppUtils.showToastRes(R.string.lo);
        // The duration is divided by 1,000,000 in all and rounded to the nearest whole number:
        // 15,600,000 gives 15.6 + 0.5, which is 16.
        EventBus.Holder.INSTANCE.subject.onNext(new VideoInfo(activity.videoType, sessionId, activity.videoPath
                , (int) (app.util.AppUtils.getVideoDuration(activity.videoPath) / 100000 / (float) 10 + 0.5f)));
        activity.finish();
    }
}
