/*
 * Acts for the comment popup both as the gift picker callback and as the pull-to-refresh listener.
 * Picking a gift posts it against the popup's moment and closes the gift dialog, and
 * MomentPopMsgActionObserver handles the reply. Pulling to refresh reloads the list.
 */
package app.moment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.GiftDynamic;

import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.moment.MomentPopMsgView;
import com.solnora.live.util.dialog.GiftStoreDialog;

public final class MomentPopMsgListener implements GiftStoreDialog.Builder.OnGiftSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    public final MomentPopMsgView view;

    public MomentPopMsgListener(MomentPopMsgView view, int i) {
        this.view = view;
    }

    @Override
    public void onGiftSelected(AppGiftBean appGiftBean) {
        // The gift id arrives as a string and is parsed here, so a non-numeric id throws
        // NumberFormatException before any request is made. The subscription is added to the
        // activity's disposables.
        view.activity.addDisposable(view.activity.api.saveGift(new GiftDynamic(Integer.parseInt(appGiftBean.getGiftId()), view.dynamicId))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new MomentPopMsgActionObserver(view, view.activity)));
        view.giftDialog.dismiss();
    }

    @Override
    public void onRefresh() {
        view.loadData(true);
    }
}
