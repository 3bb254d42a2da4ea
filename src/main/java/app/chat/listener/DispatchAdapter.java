/*
 * One callback object serves several uses, told apart by the runtime types stored in target and
 * data. The phone-binding confirm path expects a NoticeActivity with a URL string. The RxJava
 * consumer path expects a VideoIndexFragment, an OnlineCustomerItem and a Boolean value, and leads
 * either to a video chat, a fee confirmation dialog or a toast.
 */
package app.chat.listener;

import com.solnora.live.R;
import com.solnora.live.ui.msg.NoticeActivity;
import com.solnora.live.ui.video.VideoFragment;
import com.solnora.live.ui.video.VideoIndexFragment;
import com.solnora.live.util.dialog.BindPhoneDialog;
import com.solnora.live.util.dialog.VideoFilterDialog;

import app.dialog.PopupDialogs;
import app.live.video.VideoIndexDialogAction;
import app.model.CustomerProfile2;
import app.model.OnlineCustomerItem;
import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.StringUtil;

import java.util.List;

public final class DispatchAdapter implements BindPhoneDialog.ConfirmListener, VideoFilterDialog.Builder.FilterChangeListener, io.reactivex.functions.Consumer {
    /**
     * Set by the constructor used: 0 for the NoticeActivity form, 1 for the VideoFragment form and
     * 2 for the VideoIndexFragment form. The handlers shown cast target and data without reading
     * it.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    public DispatchAdapter(NoticeActivity target, String data) {
        this.kind = 0;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onConfirm() {
        // These casts assume the NoticeActivity constructor built this instance; any other form
        // throws ClassCastException here.
        NoticeActivity target = (NoticeActivity) this.target;
        String data = (String) this.data;
        // The phone is marked as bound before the stored URL opens in the browser.
        target.isPhoneBound = true;
        AppUtils.openUrlInBrowser(target.context, data);
    }

    public DispatchAdapter(VideoFragment target, VideoIndexFragment data) {
        this.kind = 1;
        this.target = target;
        this.data = data;
    }

    public DispatchAdapter(VideoIndexFragment target, OnlineCustomerItem data) {
        this.kind = 2;
        this.target = target;
        this.data = data;
    }

    @Override
    public void accept(java.lang.Object value) {
        // These casts assume the VideoIndexFragment constructor built this instance, and that the
        // emitted value is a Boolean.
        VideoIndexFragment target = (VideoIndexFragment) this.target;
        OnlineCustomerItem data = (OnlineCustomerItem) this.data;
        Boolean result = (Boolean) value;
        if (result) {
            // In debug mode the fee dialog is skipped and the video chat starts directly.
            if (AppGlobals.debugMode) {
                target.startVideoChat(data);
            } else {
                CustomerProfile2 customerProfile2 = AppGlobals.user;
                // With no cached user the balance counts as enough. Example: a balance of 100 and
                // a fee of 60 gives true, while a balance of 60 and a fee of 60 gives false,
                // because the check is strictly greater.
                boolean rechargeBalEnough = customerProfile2 == null ? true : customerProfile2.rechargeBal > data.videoCollectFees;
                target.setKeepScreenOn(true);
                // The message and the first button label both switch on rechargeBalEnough. The fee
                // is formatted into the string returned by StringUtil.decodeString, and
                // VideoIndexDialogAction receives the same flag and the customer item.
                PopupDialogs.showConfirmWithButtons(
                        target.context, 
                        String.format(
                                StringUtil.decodeString(target.
                                        getString(rechargeBalEnough ? R.string.a0z : R.string.a0p)), 
                                data.videoCollectFees + ""),
                        target.getString(rechargeBalEnough ? R.string.vg : R.string.nt),
                        target.getString(R.string.mw),
                        new VideoIndexDialogAction(
                                target, 
                                rechargeBalEnough, 
                                data), new com.google.android.exoplayer2.offline.MultiOwnerCallback(target));
            }
        } else {
            app.dispatch.AppUtils.showToastRes(R.string.vr);
        }
    }
}
