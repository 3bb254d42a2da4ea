/*
 * Handles two actions on the moment index screen: a Boolean grant result that starts a call
 * request, and a gift pick that saves a gift for the current moment. Both send requests through
 * the fragment's API client and register the subscriptions with the fragment through
 * addDisposable.
 */
package app.live.video;

import app.dispatch.AppUtils;
import app.model.GiftDynamic;
import app.util.AppGlobals;

import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.video.VideoMomentIndexFragment;
import com.solnora.live.util.dialog.GiftStoreDialog;

public final class MomentIndexActions implements io.reactivex.functions.Consumer, GiftStoreDialog.Builder.OnGiftSelectedListener {
    public final VideoMomentIndexFragment fragment;

    @Override
    public void accept(Object o) {
        VideoMomentIndexFragment fragment = this.fragment;
        Boolean granted = (Boolean) o;
        if (granted) {
            String customerId = fragment.customerId;
            // callPending blocks a second request while one is in flight; MatchCardSubscriber2
            // clears it when the reply or error arrives.
            if (!fragment.callPending) {
                fragment.callPending = true;
                fragment.addDisposable(fragment.api.getChannelKey(AppGlobals.accessId, customerId, 1, 0L)
                        .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new MatchCardSubscriber2(fragment, fragment.context, customerId)));
            }
        } else {
            AppUtils.showToastRes(R.string.vr);
        }
    }

    @Override
    public void onGiftSelected(AppGiftBean mCurrentSelectedGift) {
        VideoMomentIndexFragment fragment = this.fragment;
        // The gift id string must parse as an integer, or parseInt throws NumberFormatException
        // before any request is made.
        int giftId = Integer.parseInt(mCurrentSelectedGift.getGiftId());
        fragment.addDisposable(fragment.api.saveGift(new GiftDynamic(giftId, fragment.dynamicId + ""))
                .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new VideoMomentToastCallback(fragment, fragment.context)));
        fragment.giftDialog.dismiss();
    }

    public MomentIndexActions(VideoMomentIndexFragment fragment, int activity) {
        this.fragment = fragment;
    }
}
