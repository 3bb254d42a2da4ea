/*
 * Subscribes to a settings request and ignores every response it receives; the activity argument
 * is not stored.
 */
package app.me.callback;

import com.solnora.live.ui.me.SetActivity;

import app.model.ApiResponse;
import app.net.BasePresenter;

public class SetNoopSubscriber extends BasePresenter<ApiResponse<Object>> {

    public SetNoopSubscriber(SetActivity activity) {

    }

    @Override
    public void onNext(ApiResponse<Object> objectApiResponse) {

    }
}
