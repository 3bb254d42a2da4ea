/*
 * Handles the reply to sending a gift from the moment comment popup. On code 0 it toasts success
 * and reloads the popup's list. On any other code it shows the server message in a
 * confirm-and-cancel dialog: code 5001 leads to the recharge popup and other codes to a no-op
 * callback.
 */
package app.moment;

import android.app.Activity;
import android.content.Context;

import app.dialog.PopupDialogs;
import app.model.ApiResponse;
import app.net.BasePresenter;

import com.solnora.live.R;
import com.solnora.live.ui.moment.MomentPopMsgView;

import app.dispatch.AppUtils;

public class MomentPopMsgActionObserver extends BasePresenter<ApiResponse<Object>> {

    public final MomentPopMsgView view;

    public MomentPopMsgActionObserver(MomentPopMsgView view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void onNext(ApiResponse<Object> response) {
        if (response.getCode() == 0) {
            view.activity.getString(R.string.a21);
            AppUtils.showToastText(view.activity.getString(R.string.a21));
            // This is the same call that pull-to-refresh makes, so after a successful gift the
            // list is fetched again and shows the result.
            view.loadData(true);
        } else {
            int code = response.getCode();
            String message = response.getMessage();
            if (code == 0) {
                AppUtils.showToastText(message);
            } else if (code == 5001) {
                // The dialog uses the activity that hosts the popup view, because the view itself
                // cannot show it.
                Activity host = view.activity;
                PopupDialogs.showConfirmWithCancel(host, message, host.getString(R.string.vg),
                        new MomentPopMsgCancelListener(view));
            } else {
                Activity host = view.activity;
                PopupDialogs.showConfirmWithCancel(host, message, host.getString(R.string.vg),
                        new PopMsgEmptyCallback(view));
            }
        }
    }
}
