/*
 * Marks a moment as followed once the follow request succeeds by setting followMySelf on the
 * DynamicItem given at construction, then shows a success toast.
 */
package app.moment;

import android.content.Context;

import com.solnora.live.ui.moment.CustomerMomentActivity;

import app.dispatch.AppUtils;
import app.model.DynamicItem;
import app.net.BasePresenter;

public class CustomerFollowObserver extends BasePresenter<Object> {

    private final DynamicItem moment;

    /**
     * The activity argument is not stored; only the moment is kept.
     */
    public CustomerFollowObserver(CustomerMomentActivity activity, Context context, DynamicItem moment) {
        super(context);
        this.moment = moment;
    }

    @Override
    public void onNext(Object value) {
        moment.followMySelf = true;
        AppUtils.showToastText("success!");
    }
}
