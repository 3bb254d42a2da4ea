/*
 * Marks a moment as not followed once the unfollow request succeeds by clearing followMySelf on
 * the DynamicItem given at construction, then shows a success toast.
 */
package app.moment;

import android.content.Context;

import com.solnora.live.ui.moment.CustomerMomentActivity;

import app.dispatch.AppUtils;
import app.model.DynamicItem;
import app.net.BasePresenter;

public class CustomerUnfollowObserver extends BasePresenter<Object> {

    private final DynamicItem moment;

    /**
     * The activity argument is not stored; only the moment is kept.
     */
    public CustomerUnfollowObserver(CustomerMomentActivity activity, Context context, DynamicItem moment) {
        super(context);
        this.moment = moment;
    }

    @Override
    public void onNext(Object value) {
        moment.followMySelf = false;
        AppUtils.showToastText("success!");
    }
}
