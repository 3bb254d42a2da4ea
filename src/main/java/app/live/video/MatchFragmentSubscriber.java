/*
 * Subscriber for a match request that discards successful results and leaves error handling to
 * BasePresenter.showError.
 */
package app.live.video;

import com.solnora.live.ui.video.MatchFragment2;

import app.net.ApiException;
import app.net.BasePresenter;

public class MatchFragmentSubscriber extends BasePresenter<Object> {
    public MatchFragmentSubscriber(MatchFragment2 matchFragment2) {}

    public void onNext(Object obj) {}

    @Override
    public void showError(ApiException apiException) {
        super.showError(apiException);
    }
}
