/*
 * A subscriber for a settings request whose onNext does nothing; the activity argument is not
 * stored.
 */
package app.live.video;

import com.solnora.live.ui.video.VideoSettingActivity;

import app.net.BasePresenter;

public class VideoSettingCallback extends BasePresenter<Object> {

    public VideoSettingCallback(VideoSettingActivity activity) {
    }

    @Override
    public void onNext(Object result) {
    }
}
