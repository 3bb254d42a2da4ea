/*
 * A RequestCallback whose success, failure and exception handlers all do nothing, so the outcome
 * of the request is dropped; the constructor arguments are not kept.
 */
package app.live.video;

import com.solnora.live.ui.video.VideoMomentIndexFragment;
import com.netease.nimlib.sdk.RequestCallback;

public class VideoMomentRequestCallback implements RequestCallback<Void> {

    public VideoMomentRequestCallback(VideoMomentIndexFragment fragment, String content) {
    }

    @Override
    public void onSuccess(Void param) {

    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onException(Throwable exception) {

    }
}
