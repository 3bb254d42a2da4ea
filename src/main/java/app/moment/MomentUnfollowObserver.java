/*
 * Marks a moment as not followed on the moments index once the unfollow request succeeds by
 * clearing followMySelf on the DynamicItem given at construction, then shows a success toast.
 */
package app.moment;

import android.content.Context;

import com.solnora.live.ui.moment.MomentsIndexFragment;

import app.dispatch.AppUtils;
import app.model.DynamicItem;
import app.net.BasePresenter;

public class MomentUnfollowObserver extends BasePresenter<Object> {

    private final DynamicItem moment;

    public MomentUnfollowObserver(MomentsIndexFragment fragment, Context context, DynamicItem moment) {
        // The fragment argument is not stored; only the moment is kept.
        super(context);
        this.moment = moment;
    }

    @Override
    public void onNext(Object value) {
        moment.followMySelf = false;
        AppUtils.showToastText("success!");
    }
}
