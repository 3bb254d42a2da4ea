/*
 * Handles a video content-check result: when the returned process type is 2 or 3, it shows the
 * server's error message on the chat view as error kind 2; other types and missing data are
 * ignored.
 */
package app.live.video;

import app.model.ApiResponse;
import app.model.PornCheckResult;
import app.net.BasePresenter;

public class PornCheckCallback extends BasePresenter<ApiResponse<PornCheckResult>> {
    private final VideoChatPresenter presenter;

    public PornCheckCallback(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ApiResponse<PornCheckResult> response) {
        PornCheckResult data = response.getData();
        if (data != null) {
            int processType = data.videoPornProcessType;
            if (processType == 2 || processType == 3) {
                presenter.view.showError(2, data.errorMsg);
            }
        }
    }
}
