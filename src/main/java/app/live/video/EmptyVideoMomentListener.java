package app.live.video;

import com.solnora.live.ui.video.VideoMomentIndexFragment;

/**
 * Placeholder listener; the callback does nothing.
 */
public class EmptyVideoMomentListener implements l9.c_2 {
    public EmptyVideoMomentListener(VideoMomentIndexFragment fragment) {
    }

    @Override
    public void f() {
    }
}
