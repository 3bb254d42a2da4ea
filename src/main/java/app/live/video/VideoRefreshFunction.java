/*
 * Maps a server reply into a Flowable for the next stage of a refresh chain on one VideoFragment
 * tab. A code 0 reply turns on that tab's pull-to-refresh indicator, shows the message, and
 * re-emits the reply one second later. Any other reply is re-emitted immediately.
 */
package app.live.video;

import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.video.VideoFragment;
import com.solnora.live.ui.video.VideoIndexFragment;

import java.util.concurrent.TimeUnit;

import app.dispatch.AppUtils;
import app.model.ApiResponse;

public final class VideoRefreshFunction implements io.reactivex.functions.Function {
    public final VideoFragment fragment;
    public final int index;

    public VideoRefreshFunction(VideoFragment videoFragment, int i) {
        this.fragment = videoFragment;
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        io.reactivex.Flowable createData;
        VideoFragment videoFragment = this.fragment;
        int i = this.index;
        ApiResponse apiResponse = (ApiResponse) obj;
        int i2 = VideoFragment.defaultType;
        if (apiResponse.getCode() == 0) {
            VideoIndexFragment videoIndexFragment = (VideoIndexFragment) videoFragment.fragments.get(i);
            // The spinner is switched on before the one-second delay starts, so it shows during
            // the wait.
            videoIndexFragment.mSwipeRefreshLayout.setRefreshing(true);
            AppUtils.showToastText(apiResponse.getMessage());
            createData = RxUtil.createData(apiResponse).delay(1L, TimeUnit.SECONDS);
        } else {
            createData = RxUtil.createData(apiResponse);
        }
        return createData;
    }
}
