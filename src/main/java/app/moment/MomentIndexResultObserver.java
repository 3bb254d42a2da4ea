/*
 * Shows the outcome of an action on the moments index. Code 0 toasts a confirmation string and
 * code 5001 opens the recharge popup. Any other code shows the server message in a confirm dialog
 * whose callback is an EmptyMomentsFragmentCallback for this fragment.
 */
package app.moment;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.ui.moment.MomentsIndexFragment;

import app.dialog.PopupDialogs;
import app.model.ApiResponse;
import app.net.BasePresenter;
import app.util.AppUtils;

public class MomentIndexResultObserver extends BasePresenter<ApiResponse<Object>> {

    private final MomentsIndexFragment fragment;

    public MomentIndexResultObserver(MomentsIndexFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(ApiResponse<Object> value) {
        if (value.getCode() == 0){
            fragment.context.getString(R.string.a21);
            // Toasts go through app.dispatch.AppUtils, while the imported app.util.AppUtils
            // supplies showRechargePopup.
            app.dispatch.AppUtils.showToastText(fragment.context.getString(R.string.a21));
        } else {
            int code = value.getCode();
            String message = value.getMessage();
            if (code == 0) {
                app.dispatch.AppUtils.showToastText(message);
            } else if (code == 5001) {
                Context context = fragment.context;
                context.getString(R.string.a22);
                AppUtils.showRechargePopup(context);
            } else {
                Context context = fragment.context;
                PopupDialogs.showConfirmWithCancel(context, message, context.getString(R.string.vg),
                        new EmptyMomentsFragmentCallback(fragment));
            }
        }
    }
}
