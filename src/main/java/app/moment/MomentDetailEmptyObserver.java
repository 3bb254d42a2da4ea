/*
 * Observer for moment detail requests whose reply is not used: onNext discards the ApiResponse and
 * the constructor keeps no reference to the activity.
 */
package app.moment;

import com.solnora.live.ui.moment.MomentDetailActivity;

import app.model.ApiResponse;
import app.net.BasePresenter;

public class MomentDetailEmptyObserver extends BasePresenter<ApiResponse<Object>> {

    public MomentDetailEmptyObserver(MomentDetailActivity activity) {
    }

    @Override
    public void onNext(ApiResponse<Object> value) {

    }
}
