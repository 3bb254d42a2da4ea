/*
 * Confirm listener whose confirm action does nothing; the fragment passed in is not stored.
 */
package app.live.video;

import com.solnora.live.ui.video.VideoMomentIndexFragment;

public class EmptyVideoMomentListener implements com.lxj.xpopup.interfaces.OnConfirmListener {
    public EmptyVideoMomentListener(VideoMomentIndexFragment fragment) {
    }

    @Override
    public void onConfirm() {
    }
}
