/*
 * Stores the pinned top video result on VideoFragment and redraws the top area and guide from it.
 */
package app.live.video;

import com.solnora.live.ui.video.VideoFragment;

import app.model.StickPlate;
import app.net.BasePresenter;

public class VideoDataSubscriber extends BasePresenter<StickPlate> {
    public final VideoFragment fragment;

    public VideoDataSubscriber(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    public void onNext(StickPlate stickPlate) {
        // Any exception from the update is printed and swallowed, so onNext returns normally
        // instead of throwing into the stream.
        try {
            VideoFragment videoFragment = this.fragment;
            videoFragment.topVideo = stickPlate;
            videoFragment.updateTopAndGuide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
