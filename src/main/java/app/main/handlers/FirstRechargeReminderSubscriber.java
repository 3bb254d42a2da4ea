/*
 * On the app config response, schedules the first-recharge check. After
 * remindsFirstRechargeInterval seconds, a single item reaches RechargeReminderConsumer on the main
 * thread. A zero or negative interval schedules nothing. The delayed subscription is added to the
 * activity's disposables.
 */
package app.main.handlers;

import com.solnora.live.MainActivity;

import app.model.ApiResponse;
import app.model.AppConfig;
import app.net.BasePresenter;

import java.util.concurrent.TimeUnit;

public class FirstRechargeReminderSubscriber extends BasePresenter<ApiResponse<AppConfig>> {

    public final MainActivity activity;

    public FirstRechargeReminderSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ApiResponse<AppConfig> response) {
        AppConfig config = response.getData();
        if (config == null) {
            return;
        }
        // 首冲提醒
        if (config.remindsFirstRechargeInterval > 0) {
            // Example: an interval of 120 runs the check two minutes after the config arrives.
            activity.addDisposable(io.reactivex.Observable.just(1).delay(config.remindsFirstRechargeInterval, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RechargeReminderConsumer(this)));
        }
    }
}
