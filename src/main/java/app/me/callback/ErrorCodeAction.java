/*
 * When a popup raised for a response is confirmed, opens the recharge popup only if that
 * response's code is 5001; any other code closes without further action.
 */
package app.me.callback;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import base.BaseActivity2;
import app.model.ApiResponse;
import app.util.AppUtils;

public class ErrorCodeAction implements OnConfirmListener {
    public final LoveGuardGiftSubscriber owner;
    public final ApiResponse error;

    public ErrorCodeAction(LoveGuardGiftSubscriber loveGuardGiftSubscriber, ApiResponse apiResponse) {
        this.owner = loveGuardGiftSubscriber;
        this.error = apiResponse;
    }

    @Override
    public void onConfirm() {
        if (this.error.getCode() == 5001) {
            BaseActivity2 activity = this.owner.activity;
            // The popup is anchored to the activity found in the owner's activity's own activity
            // field.
            BaseActivity2 context = activity.activity;
            this.error.getMessage();
            AppUtils.showRechargePopup(context);
        }
    }
}
