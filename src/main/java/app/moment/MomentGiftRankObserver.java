/*
 * Handles the reply to sending a gift from the gift rank screen. Code 0 shows a success toast. Any
 * other code shows the server message in a confirm-and-cancel dialog whose confirm button text is
 * R.string.vg.
 */
package app.moment;

import android.app.Activity;
import android.content.Context;

import app.dialog.PopupDialogs;
import app.model.ApiResponse;
import app.net.BasePresenter;

import com.solnora.live.R;
import com.solnora.live.ui.moment.MomentGiftRankActivity;

import app.dispatch.AppUtils;

/**
 * 时刻赠送
 */
public class MomentGiftRankObserver extends BasePresenter<ApiResponse<Object>> {

    public final MomentGiftRankActivity activity;

    public MomentGiftRankObserver(MomentGiftRankActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(ApiResponse<Object> response) {
        if (response.getCode() == 0) {
            activity.activity.getString(R.string.a21);
            AppUtils.showToastText(activity.activity.getString(R.string.a21));
        } else {
            int code = response.getCode();
            String message = response.getMessage();
            if (code == 0) {
                AppUtils.showToastText(message);
            } else if (code == 5001) {
                Activity host = activity.activity;
                // The dialog is shown on the screen's inner host activity, which is also where the
                // recharge popup will open.
                PopupDialogs.showConfirmWithCancel(host, message, host.getString(R.string.vg),
                        new MomentGiftRankCancelListener(activity));
            } else {
                Activity host = activity.activity;
                PopupDialogs.showConfirmWithCancel(host, message, host.getString(R.string.vg),
                        new MomentGiftRankEmptyListener(activity));
            }
        }
    }
}
