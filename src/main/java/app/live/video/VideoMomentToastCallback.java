/*
 * Handles a moment action's response: code 0 shows a fixed success string as a toast, while any
 * other code goes with the server message and the fragment to
 * VideoMomentIndexFragment.handleCallResult.
 */
package app.live.video;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.ui.video.VideoMomentIndexFragment;

import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.net.BasePresenter;

public class VideoMomentToastCallback extends BasePresenter<ApiResponse<Object>> {
    private final VideoMomentIndexFragment fragment;

    /**
     * The context goes to BasePresenter, and the fragment supplies the strings.
     */
    public VideoMomentToastCallback(VideoMomentIndexFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(ApiResponse<Object> result) {
        if (result.getCode() == 0) {
            fragment.getString(R.string.a21);
            AppUtils.showToastText(fragment.getString(R.string.a21));
        } else {
            VideoMomentIndexFragment.handleCallResult(fragment, result.getCode(), result.getMessage());
        }
    }
}
