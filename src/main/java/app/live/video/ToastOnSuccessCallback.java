/*
 * Shows a fixed toast when the response code is 0; the presenter passed in is not stored, and
 * failures show nothing.
 */
package app.live.video;

import com.solnora.live.R;

import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.net.BasePresenter;

public class ToastOnSuccessCallback extends BasePresenter<ApiResponse<Object>> {
    public ToastOnSuccessCallback(VideoChatPresenter presenter) {

    }

    @Override
    public void onNext(ApiResponse<Object> result) {
        if (result.getCode() == 0) {
            AppUtils.showToastRes(R.string.pp);
        }
    }
}
