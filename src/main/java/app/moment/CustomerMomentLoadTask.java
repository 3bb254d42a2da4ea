/*
 * Runnable that requests the next page of one customer's own moments and hands the page to
 * CustomerMomentPageObserver. It uses the activity's lastDynamicId as the cursor and customerId as
 * the owner.
 */
package app.moment;

import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.moment.CustomerMomentActivity;

public class CustomerMomentLoadTask implements Runnable {

    private final CustomerMomentActivity activity;

    public CustomerMomentLoadTask(CustomerMomentActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // The request goes through addSubscription, so it is tracked with the activity's other
        // requests.
        activity.addSubscription(activity.api.getOwnDynamicList(activity.lastDynamicId, activity.customerId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CustomerMomentPageObserver(activity)));
    }
}
