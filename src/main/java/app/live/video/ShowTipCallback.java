/*
 * When the response code is zero, this shows a fixed string resource through the chat view's
 * showError as kind 0; any other code is ignored without notice.
 */
package app.live.video;

import com.solnora.live.R;

import app.model.ApiResponse;
import app.net.BasePresenter;
import app.util.AppGlobals;

public class ShowTipCallback extends BasePresenter<ApiResponse<Object>> {
    private final VideoChatPresenter presenter;

    public ShowTipCallback(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ApiResponse<Object> result) {
        if (result.getCode() == 0) {
            presenter.view.showError(0, AppGlobals.getString2(R.string.d3));
        }
    }
}
