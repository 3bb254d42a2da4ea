/*
 * Processes the LoginInfo2 reply for PhoneRegisterActivity the same way PhoneLoginObserver does,
 * with two differences in the profile path. The channel type comes from the activity's loginType,
 * and the prefix added to unionId is countryCodeNumber, used when isPhoneMode is set. A reply with
 * initCustomerInfo true saves the credentials and a role flag and opens MainActivity.
 */
package app.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.solnora.live.MainActivity;
import com.solnora.live.ui.init.InitProfileActivity2;
import com.solnora.live.ui.init.PhoneRegisterActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;

import base.BaseActivity2;
import app.dialog.NoOpConfirmListener;
import app.model.LoginInfo2;
import app.model2.LoginState;
import app.net.ApiException;
import app.net.BasePresenter;
import com.lxj.xpopup.core.PopupInfo;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.EventBus;

public class PhoneRegisterObserver extends BasePresenter<LoginInfo2> {
    public final PhoneRegisterActivity activity2;
    public final String unionId;

    public PhoneRegisterObserver(PhoneRegisterActivity activity2, Context context, String unionId) {
        super(context);
        this.activity2 = activity2;
        this.unionId = unionId;
    }

    @Override
    public void showError(ApiException apiException) {
        super.showError(apiException);
        BaseActivity2 hostActivity = activity2.mActivity;
        PopupInfo popupConfig = new PopupInfo();
        // The popup shows displayMessage under an empty title. Its confirm listener is
        // NoOpConfirmListener, and the cancel button stays visible.
        String message = apiException.displayMessage;
        NoOpConfirmListener confirmListener = NoOpConfirmListener.INSTANCE;
        ConfirmPopupView popupView = new ConfirmPopupView(hostActivity, 0);
        popupView.title = "";
        popupView.content = message;
        popupView.hint = null;
        popupView.cancelText = null;
        popupView.confirmText = null;
        popupView.cancelListener = null;
        popupView.confirmListener = confirmListener;
        popupView.isHideCancel = false;
        popupView.popupInfo = popupConfig;
        popupView.show();
    }

    @Override
    public void onNext(LoginInfo2 obj) {
        LoginInfo2 loginInfo = (LoginInfo2) obj;
        // Nothing happens for a null reply.
        if (loginInfo != null) {
            if (loginInfo.initCustomerInfo) {
                AppGlobals.accessId = loginInfo.customerId;
                AppGlobals.accessToken = loginInfo.token;
                AppGlobals.saveLogin(AppGlobals.accessId, AppGlobals.accessToken);
                int roleType = loginInfo.customerRoleType;
                boolean privileged = true;
                // privileged stays true only for role types 2 and 3; for example, 2 gives true and
                // 5 gives false.
                if (roleType != 2 && roleType != 3) {
                    privileged = false;
                }
                AppGlobals.debugMode = privileged;
                AppPreferences prefs = AppPreferences.getInstance();
                // The key includes the customer ID, so each account keeps its own flag.
                prefs.putBoolean("login_type" + AppGlobals.accessId, AppGlobals.debugMode);
                activity2.startActivity(new Intent(activity2.mActivity, MainActivity.class));
                EventBus rxBus = EventBus.Holder.INSTANCE;
                LoginState loginState = new LoginState(true);
                // Subscribers to the bus receive LoginState(true) only after the credentials are
                // stored.
                rxBus.subject.onNext(loginState);
                activity2.finish();
            } else {
                Intent intent = new Intent(activity2.mActivity, InitProfileActivity2.class);
                // loginType is forwarded unchanged, unlike the fixed 4 or 15 in
                // PhoneLoginObserver.
                intent.putExtra("channelType", activity2.loginType);
                // With isPhoneMode set, countryCodeNumber "44" and unionId "7000" give "447000";
                // otherwise unionId is passed alone.
                intent.putExtra("unionId", activity2.isPhoneMode ? activity2.countryCodeNumber + unionId : unionId);
                activity2.startActivity(intent);
                activity2.finish();
            }
        }
    }
}
