/*
 * Subscriber for a video index request whose result is ignored: the constructor keeps nothing and
 * onNext does nothing.
 */
package app.live.video;

import com.solnora.live.ui.video.VideoIndexFragment;

import app.model.ApiResponse;
import app.net.BasePresenter;

public class EmptyResultSubscriber extends BasePresenter<ApiResponse<Object>> {
    public EmptyResultSubscriber(VideoIndexFragment videoIndexFragment) {
    }

    public void onNext(ApiResponse<Object> apiResponse) {
    }
}
