/*
 * Runs when the reminder delay ends. It requests the customer center profile and hands the
 * response to FirstRechargeSubscriber, and the subscription is kept in the activity's disposables.
 */
package app.main.handlers;

import com.solnora.live.http.rx.RxUtil;

public class RechargeReminderConsumer implements io.reactivex.functions.Consumer {

    public final FirstRechargeReminderSubscriber host;

    public RechargeReminderConsumer(FirstRechargeReminderSubscriber host) {
        this.host = host;
    }

    @Override
    public void accept(Object o) {
        // 获取用户配置
        host.activity.addDisposable(host.activity.api.getCustomerCenter()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new FirstRechargeSubscriber(this)));
    }
}
