package app.me.callback;

import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.util.dialog.GiftStoreDialog;

import app.dialog.PopupDialogs;
import app.util.AppGlobals;
import app.util.StringUtil;
import io.reactivex.functions.Consumer;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnCancelListener;

// Dialog callback handler for homepage actions (video call, voice call, message confirmations)
public final class HomepageDialogCallback implements Consumer, GiftStoreDialog.Builder.OnGiftSelectedListener, OnConfirmListener, OnCancelListener {

    /**
     * In accept, 0 means the video permission result and any other kind means voice. In onConfirm,
     * 3 starts video and any other kind starts voice. 4 and 6 only clear the flag.
     */
    public final int kind;
    public final HomepageActivity activity;

    public HomepageDialogCallback(HomepageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object result) {
        // result is the Boolean permission result
        switch (kind) {
            case 0:
                // Video call button permission result
                if (((Boolean) result).booleanValue()) {
                    // Check if user is authed or debug mode
                    if (activity.isAuthed || AppGlobals.debugMode) {
                        activity.startLiveChat(activity.customerId, true);
                    } else if (activity.homePageBean != null) {
                        // Show confirmation dialog with video call fee
                        activity.setSecureFlag(true);
                        // A fee of 30 is inserted as the text "30".
                        String videoFee = String.valueOf(activity.homePageBean.baseInfo.videoCollectFees);
                        PopupDialogs.showConfirmWithButtons(activity.context,
                                String.format(StringUtil.decodeString(activity.getString(R.string.a0z)), videoFee),
                                activity.getString(R.string.vg), activity.getString(R.string.mw),
                                new HomepageDialogCallback(activity, 3),
                                new HomepageDialogCallback(activity, 4));
                    }
                } else {
                    // Permission denied - show permission dialog
                    PopupDialogs.showConfirmWithCallbacks(activity.context, activity.getString(R.string.vr),
                            new HomepagePermissionListener(activity),
                            new HomepageCancelListener2(activity));
                }
                return;
            // Every kind other than 0 lands here as the voice path.
            default:
                // Voice call button permission result
                if (((Boolean) result).booleanValue()) {
                    // Check if user is authed or debug mode
                    if (activity.isAuthed || AppGlobals.debugMode) {
                        activity.startLiveChat(activity.customerId, false);
                    } else if (activity.homePageBean != null) {
                        // Show confirmation dialog with voice call fee
                        activity.setSecureFlag(true);
                        String voiceFee = String.valueOf(activity.homePageBean.baseInfo.voiceCollectFees);
                        PopupDialogs.showConfirmWithButtons(activity.context,
                                String.format(StringUtil.decodeString(activity.getString(R.string.a0z)), voiceFee),
                                activity.getString(R.string.vg), activity.getString(R.string.mw),
                                new HomepageDialogCallback(activity, 5),
                                new HomepageDialogCallback(activity, 6));
                    }
                } else {
                    // Permission denied - show permission dialog
                    PopupDialogs.showConfirmWithCallbacks(activity.context, activity.getString(R.string.vr),
                            new HomepagePermissionRequestListener(activity),
                            new HomepageCancelListener(activity));
                }
                return;
        }
    }

    @Override
    public void onGiftSelected(AppGiftBean gift) {
        // Call API to send gift to customer
        HomepageActivity activity = this.activity;
        // The store is dismissed right after subscribing. GiftSendSubscriber dismisses it again on
        // success.
        activity.addSubscription(activity.api.sendGift(activity.customerId, gift.getGiftId()).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new GiftSendSubscriber(activity, activity.context, gift)));
        activity.giftStoreDialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // Called when user confirms the fee dialog
        switch (kind) {
            case 3:
                // Video call fee confirmed - start video chat
                activity.startLiveChat(activity.customerId, true);
                activity.setSecureFlag(false);
                return;
            default:
                // Voice call fee confirmed - start voice chat
                activity.startLiveChat(activity.customerId, false);
                activity.setSecureFlag(false);
                return;
        }
    }

    @Override
    public void onCancel() {
        // Called when user cancels the fee dialog
        switch (kind) {
            case 4:
                // Video call fee cancelled - clear secure flag
                activity.setSecureFlag(false);
                return;
            default:
                // Voice call fee cancelled - clear secure flag
                activity.setSecureFlag(false);
                return;
        }
    }
}
