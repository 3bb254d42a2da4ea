/*
 * A result subscriber whose onNext takes no action, so the request's response is dropped.
 */
package app.live.video;

import com.solnora.live.ui.video.VideoMomentIndexFragment;

import app.model.ApiResponse;
import app.net.BasePresenter;

public class IgnoreResultCallback extends BasePresenter<ApiResponse<Object>> {

    public IgnoreResultCallback(VideoMomentIndexFragment fragment) {
    }

    @Override
    public void onNext(ApiResponse<Object> result) {
    }
}
