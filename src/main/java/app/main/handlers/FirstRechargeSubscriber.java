/*
 * Last step of the first-recharge reminder chain. It receives the customer profile and shows
 * FirstRechargePopView on the activity's context, but only when the user has not recharged and
 * sexType is "1".
 */
package app.main.handlers;

import com.solnora.live.util.dialog.FirstRechargePopView;
import com.lxj.xpopup.core.BasePopupView;

import base.BaseActivity2;
import app.model.ApiResponse;
import app.model.CustomerProfile2;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.AppPreferences;

public class FirstRechargeSubscriber extends BasePresenter<ApiResponse<CustomerProfile2>> {

    public final RechargeReminderConsumer parent;

    public FirstRechargeSubscriber(RechargeReminderConsumer parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(ApiResponse<CustomerProfile2> response) {
        CustomerProfile2 profile = response.getData();
        if (profile == null) {
            return;
        }
        // Users who have already recharged get neither the stored flag nor the popup.
        if (profile.hasRecharge) {
            return;
        }
        if ("1".equals(profile.sexType)) {
            // hasRecharge is false at this point, so this always stores false under a key that
            // ends with accessId.
            AppPreferences.getInstance().putBoolean("has_recharge_u" + AppGlobals.accessId, profile.hasRecharge);
            BaseActivity2 mContext = parent.host.activity.mContext;
            final BasePopupView view = new FirstRechargePopView(mContext);
            // The popup is built directly, so a new PopupInfo is assigned before show().
            view.popupInfo = new com.lxj.xpopup.core.PopupInfo();
            view.show();
        }
    }
}
