/*
 * Confirm handler for a dialog on the video index list. The flag fixed when the dialog was built
 * decides the outcome: true starts a video chat with the given online customer, and false opens
 * the recharge popup. In both cases the fragment's keep-screen-on is then turned off.
 */
package app.live.video;

import com.solnora.live.ui.video.VideoIndexFragment;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.model.OnlineCustomerItem;
import app.util.AppUtils;

public final class VideoIndexDialogAction implements OnConfirmListener {
    public final VideoIndexFragment fragment;
    public final boolean shouldLoad;
    public final OnlineCustomerItem data;

    public VideoIndexDialogAction(VideoIndexFragment videoIndexFragment, boolean z, OnlineCustomerItem onlineCustomerItem) {
        this.fragment = videoIndexFragment;
        this.shouldLoad = z;
        this.data = onlineCustomerItem;
    }

    @Override // app.listener.ActionCallback
    public final void onConfirm() {
        VideoIndexFragment videoIndexFragment = this.fragment;
        boolean z = this.shouldLoad;
        OnlineCustomerItem onlineCustomerItem = this.data;
        int i = VideoIndexFragment.NO_VALUE;
        if (z) {
            videoIndexFragment.startVideoChat(onlineCustomerItem);
        } else {
            AppUtils.showRechargePopup(videoIndexFragment.context);
        }
        videoIndexFragment.setKeepScreenOn(false);
    }
}
