/*
 * Handles the reply to a submitted report. A zero code shows a confirmation popup whose action is
 * a MultiOwnerCallback given this subscriber; any other code shows the server message as a toast.
 */
package app.me.callback;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.ui.me.ReportActivity;

import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.net.BasePresenter;
import app.util.AppGlobals;

public class ReportSubscriber extends BasePresenter<ApiResponse<Object>> {

    public final ReportActivity activity;

    public ReportSubscriber(ReportActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(ApiResponse<Object> apiResponse) {
        if (apiResponse.getCode() == 0) {
            ReportActivity reportActivity = activity;
            PopupDialogs.showConfirmWithCancel(reportActivity.context, reportActivity.getString(R.string.d3),
                    AppGlobals.getString2(R.string.vg), new com.google.android.exoplayer2.offline.MultiOwnerCallback(this));
        } else {
            AppUtils.showToastText(apiResponse.getMessage());
        }
    }
}
