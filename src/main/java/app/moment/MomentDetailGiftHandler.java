/*
 * Groups three moment detail callbacks: it creates banner holders, turns a Boolean grant into a
 * video call request, and saves a chosen gift on the current moment. The call path shares
 * activity.callRequesting with MomentDetailVideoMatchObserver, which clears the flag when the
 * reply or an error arrives. Gift saving passes the reply to MomentDetailLoadObserver, which
 * reloads the detail on success.
 */
package app.moment;

import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.moment.MomentDetailActivity;
import com.solnora.live.util.dialog.GiftStoreDialog;

import app.dispatch.AppUtils;
import app.model.GiftDynamic;
import app.util.AppGlobals;

public final class MomentDetailGiftHandler implements io.reactivex.functions.Consumer, com.zhouwei.mzbanner.holder.MZHolderCreator, GiftStoreDialog.Builder.OnGiftSelectedListener {

    private final MomentDetailActivity activity;

    @Override
    public com.zhouwei.mzbanner.holder.MZViewHolder createViewHolder() {
        // BannerViewHolder is an inner class of the activity, so each holder is bound to this
        // activity instance.
        return activity.new BannerViewHolder();
    }

    @Override
    public void accept(Object o) {
        // The emitted value must be a Boolean. True starts the call flow; false shows the
        // R.string.vr toast.
        Boolean granted = (Boolean) o;
        if (granted) {
            String customerId = activity.customerId;
            // only one call request at a time
            if (!activity.callRequesting) {
                activity.callRequesting = true;
                activity.addSubscription(activity.api.getChannelKey(AppGlobals.accessId, customerId, 1, 0L)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new MomentDetailVideoMatchObserver(activity, activity.context, customerId)));
            }
        } else {
            AppUtils.showToastRes(R.string.vr);
        }
    }

    @Override
    public void onGiftSelected(AppGiftBean gift) {
        // The gift id string is parsed to an int, so a non-numeric id throws NumberFormatException
        // before any request is sent. The dialog is dismissed only after the request is
        // subscribed.
        activity.addSubscription(activity.api.saveGift(
                        new GiftDynamic(Integer.parseInt(gift.getGiftId()), activity.dynamicId))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new MomentDetailLoadObserver(activity, activity.context)));
        activity.giftDialog.dismiss();
    }

    /**
     * The int argument is ignored.
     */
    public MomentDetailGiftHandler(MomentDetailActivity activity, int arg) {
        this.activity = activity;
    }
}
