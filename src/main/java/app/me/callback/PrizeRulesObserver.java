/*
 * For a non-null profile, opens the page at earnCheatsUrl with "?language=en" appended in a web
 * view, then calls notifyTask with 6; a null profile does nothing.
 */
package app.me.callback;

import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.PrizeActivity;
import com.solnora.live.ui.me.WebviewActivity;

import base.BaseActivity2;
import app.model.CustomerProfile2;
import app.net.BasePresenter;

public class PrizeRulesObserver extends BasePresenter<CustomerProfile2> {
    public final PrizeActivity activity;

    public PrizeRulesObserver(PrizeActivity prizeActivity) {
        this.activity = prizeActivity;
    }

    @Override
    public void onNext(CustomerProfile2 customerProfile2) {
        if (customerProfile2 != null) {
            WebviewActivity.start(this.activity.context, customerProfile2.earnCheatsUrl + "?language=en");
            BaseActivity2 context = this.activity.activity;
            // The call runs through the shared scheduler and result transforms, EmptyPrizeObserver
            // discards its result, and the subscription is handed to addDisposable on the base
            // activity.
            context.addDisposable(context.api.notifyTask(6).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new EmptyPrizeObserver(this)));
        }
    }
}
