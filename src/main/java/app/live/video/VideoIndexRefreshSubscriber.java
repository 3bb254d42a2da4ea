/*
 * Handles the reply to a request made for one tab of VideoFragment. Code 0 refreshes the
 * VideoIndexFragment at the stored index; any other code shows the server message as a toast.
 */
package app.live.video;

import com.solnora.live.ui.video.VideoFragment;
import com.solnora.live.ui.video.VideoIndexFragment;

import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.net.BasePresenter;

public class VideoIndexRefreshSubscriber extends BasePresenter<ApiResponse<Object>> {
    public final VideoFragment fragment;
    public final int index;

    public VideoIndexRefreshSubscriber(VideoFragment videoFragment, int i) {
        this.fragment = videoFragment;
        this.index = i;
    }

    public void onNext(ApiResponse<Object> apiResponse) {
        VideoIndexFragment videoIndexFragment;
        if (apiResponse.getCode() == 0) {
            // The fragment at index must be a VideoIndexFragment, or the cast throws.
            videoIndexFragment = (VideoIndexFragment) this.fragment.fragments.get(this.index);
            videoIndexFragment.refresh();
            return;
        }
        AppUtils.showToastText(apiResponse.getMessage());
    }
}
