package app.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.solnora.live.MainActivity;
import com.solnora.live.ui.init.InitProfileActivity2;
import com.solnora.live.ui.init.PhoneLoginActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;

import app.base.BaseActivity2;
import app.callbacks.DarkPopupTheme;
import app.model.LoginInfo2;
import app.model2.LoginState;
import app.net.ApiException;
import app.net.BasePresenter;
import app.popup.PopupConfig;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.RxBus;

public class PhoneLoginObserver extends BasePresenter<LoginInfo2> {
    public final PhoneLoginActivity activity2;
    public final String unionId;

    public PhoneLoginObserver(PhoneLoginActivity activity2, Context context, String str) {
        super(context);
        this.activity2 = activity2;
        this.unionId = str;
    }

    /**
     * Shows the server's display message in a confirm dialog with an empty title, after the base
     * error handling.
     */
    @Override
    public void showError(ApiException apiException) {
        super.showError(apiException);
        BaseActivity2 hostActivity = activity2.mActivity;
        PopupConfig popupConfig = new PopupConfig();
        String message = apiException.displayMessage;
        DarkPopupTheme confirmListener = DarkPopupTheme.INSTANCE;
        ConfirmPopupView popupView = new ConfirmPopupView(hostActivity, 0);
        popupView.J = "";
        popupView.K = message;
        popupView.L = null;
        popupView.M = null;
        popupView.N = null;
        popupView.w = null;
        popupView.x = confirmListener;
        com.solnora.live.R = false;
        popupView.a = popupConfig;
        popupView.u();
    }

    @Override
    public void onNext(Object obj) {
        LoginInfo2 loginInfo = (LoginInfo2) obj;
        if (loginInfo != null) {
            // initCustomerInfo true means the account is already set up. False sends the user to
            // profile setup.
            if (loginInfo.initCustomerInfo) {
                AppGlobals.customerId = loginInfo.customerId;
                AppGlobals.token = loginInfo.token;
                AppGlobals.saveLogin(AppGlobals.customerId, AppGlobals.token);
                int roleType = loginInfo.customerRoleType;
                boolean privileged = true;
                // Role types 2 and 3 are privileged. All others are not.
                if (roleType != 2 && roleType != 3) {
                    privileged = false;
                }
                AppGlobals.privilegedRole = privileged;
                AppPreferences prefs = AppPreferences.getInstance();
                // The key includes the customer ID, so each account's role flag is stored
                // separately.
                prefs.putBoolean("login_type" + AppGlobals.customerId, AppGlobals.privilegedRole);
                activity2.startActivity(new Intent(activity2.mActivity, MainActivity.class));
                RxBus rxBus = RxBus.RxBusHolder.INSTANCE;
                LoginState loginState = new LoginState(true);
                // Posts logged-in state after MainActivity is started and before this screen
                // finishes.
                rxBus.subject.onNext(loginState);
                activity2.finish();
            } else {
                Intent intent = new Intent(activity2.mActivity, InitProfileActivity2.class);
                // Channel type is 4 for phone login and 15 otherwise.
                intent.putExtra("channelType", this.activity2.isPhoneLogin ? 4 : 15);
                // In phone login, the country code is prefixed to the number. Otherwise unionId is
                // passed unchanged.
                intent.putExtra("unionId", this.activity2.isPhoneLogin ? this.activity2.countryCode + this.unionId : this.unionId);
                this.activity2.startActivity(intent);
                this.activity2.finish();
            }
        }
    }

}
