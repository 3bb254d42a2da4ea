/*
 * Receives a homepage API response and does nothing with it; the activity argument is not stored,
 * and any other handling comes from BasePresenter.
 */
package app.me.callback;

import com.solnora.live.ui.me.HomepageActivity;

import app.model.ApiResponse;
import app.net.BasePresenter;

public class HomepageSubscriber extends BasePresenter<ApiResponse<Object>> {
    public HomepageSubscriber(HomepageActivity activity) {
    }

    @Override
    public void onNext(ApiResponse<Object> objectApiResponse) {

    }
}
