/*
 * Ends a photo moment submission by showing the server's message in a confirm dialog; confirming
 * it finishes ReleaseMomentsActivity.
 */
package app.moment;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.ui.moment.ReleaseMomentsActivity;

import app.dialog.PopupDialogs;
import app.model.ApiResponse;
import app.net.BasePresenter;
import app.util.AppGlobals;

public class ReleaseMomentsSubmitObserver extends BasePresenter<ApiResponse> {

    private final ReleaseMomentsActivity activity;
    public ReleaseMomentsSubmitObserver(ReleaseMomentsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(ApiResponse value) {
        // The dialog appears for any response code, because the code is not checked here.
        PopupDialogs.showConfirmWithCancel(activity.context, value.getMessage(),
                AppGlobals.getString2(R.string.vg), activity::finish);
    }
}
