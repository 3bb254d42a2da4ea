/*
 * Reports a settings save to the user: code 0 shows a fixed success toast, and any other code
 * shows the server's message as a toast.
 */
package app.me.callback;

import com.solnora.live.R;
import com.solnora.live.ui.me.SetActivity;

import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.net.BasePresenter;

public class SetSaveSubscriber extends BasePresenter<ApiResponse<Object>> {
    public SetSaveSubscriber(SetActivity activity) {
    }

    @Override
    public void onNext(ApiResponse<Object> objectApiResponse) {
        if (objectApiResponse.getCode() == 0) {
            AppUtils.showToastRes(R.string.yn);
        } else {
            AppUtils.showToastText(objectApiResponse.getMessage());
        }
    }
}
