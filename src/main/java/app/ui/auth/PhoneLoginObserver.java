/*
 * Handles the LoginInfo2 reply for PhoneLoginActivity. When initCustomerInfo is true, it stores
 * and saves the customer ID and token, derives a role flag, opens MainActivity, posts
 * LoginState(true) and closes the screen. Otherwise it opens InitProfileActivity2 with a channel
 * type and a union ID. Errors show the API's display message in a confirm popup.
 */
package app.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.solnora.live.MainActivity;
import com.solnora.live.ui.init.InitProfileActivity2;
import com.solnora.live.ui.init.PhoneLoginActivity;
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

public class PhoneLoginObserver extends BasePresenter<LoginInfo2> {
    public final PhoneLoginActivity activity2;
    public final String unionId;

    public PhoneLoginObserver(PhoneLoginActivity activity2, Context context, String str) {
        super(context);
        this.activity2 = activity2;
        this.unionId = str;
    }

    @Override
    public void showError(ApiException apiException) {
        super.showError(apiException);
        BaseActivity2 hostActivity = activity2.mActivity;
        PopupInfo popupConfig = new PopupInfo();
        // displayMessage becomes the popup body under an empty title. The confirm button uses
        // NoOpConfirmListener, so confirming runs no action of its own.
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
        // A null reply does nothing and leaves the screen open.
        if (loginInfo != null) {
            if (loginInfo.initCustomerInfo) {
                AppGlobals.accessId = loginInfo.customerId;
                AppGlobals.accessToken = loginInfo.token;
                AppGlobals.saveLogin(AppGlobals.accessId, AppGlobals.accessToken);
                int roleType = loginInfo.customerRoleType;
                boolean privileged = true;
                // Only role types 2 and 3 give true; for example, 3 gives true and 1 gives false.
                if (roleType != 2 && roleType != 3) {
                    privileged = false;
                }
                AppGlobals.debugMode = privileged;
                AppPreferences prefs = AppPreferences.getInstance();
                // The flag is stored per customer; for example, accessId 42 gives the key
                // "login_type42".
                prefs.putBoolean("login_type" + AppGlobals.accessId, AppGlobals.debugMode);
                // The credentials and the flag are already in AppGlobals before MainActivity
                // starts and LoginState(true) is posted.
                activity2.startActivity(new Intent(activity2.mActivity, MainActivity.class));
                EventBus rxBus = EventBus.Holder.INSTANCE;
                LoginState loginState = new LoginState(true);
                rxBus.subject.onNext(loginState);
                activity2.finish();
            } else {
                Intent intent = new Intent(activity2.mActivity, InitProfileActivity2.class);
                // The value is 4 when the activity's isPhoneLogin is set, and 15 otherwise.
                intent.putExtra("channelType", this.activity2.isPhoneLogin ? 4 : 15);
                // When isPhoneLogin is set, the country code is prefixed; for example, "44" and
                // "7000" give "447000". Otherwise unionId is passed alone.
                intent.putExtra("unionId", this.activity2.isPhoneLogin ? this.activity2.countryCode + this.unionId : this.unionId);
                this.activity2.startActivity(intent);
                this.activity2.finish();
            }
        }
    }

}
