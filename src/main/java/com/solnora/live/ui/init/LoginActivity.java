package com.solnora.live.ui.init;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.fm.openinstall.Configuration;
import com.fm.openinstall.OpenInstall;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.WebviewActivity;

import java.util.Arrays;
import java.util.HashMap;

import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;
import app.model.LoginInfo2;
import app.model2.LoginState;
import app.net.ApiException;
import app.net.BasePresenter;
import app.ui.auth.ApiConfigObserver;
import app.ui.auth.CancelFinishListener;
import app.ui.auth.FacebookProfileCallback;
import app.ui.auth.OpenInstallHandler;
import app.ui.auth.PolicyPopupBinder;
import app.ui.auth.PrivacyAcceptAction;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.EventBus;
import base.BaseActivity2;
import di.network.RetrofitProvider;

/**
 * The way into the app for a signed-out user: Facebook, phone or e-mail login. The privacy card
 * shows until the user agrees once; disagreeing closes the screen.
 */
public class LoginActivity extends BaseActivity2 {
    /**
     * Login type PhoneLoginActivity, PhoneRegisterActivity and ForgotPwdActivity read: 4 is the
     * phone number, 15 the e-mail address.
     */
    public static final int TYPE_PHONE = 4;
    /**
     * Sent as the "type" extra to PhoneLoginActivity.
     */
    public static final int TYPE_EMAIL = 15;
    /**
     * Channel type sent with a Facebook account: the one InitProfileActivity2 falls back to.
     */
    public static final int CHANNEL_FACEBOOK = 6;

    public TextView mTvLoginFacebook;
    public TextView mTvLoginPhone;
    public TextView mTvLoginEmail;
    public TextView mTvPrivacy;
    public TextView mTvUserAgree;
    /**
     * Created on the first Facebook tap: the Facebook SDK only runs once it is set up.
     */
    public CallbackManager callbackManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        mTvLoginFacebook = findViewById(R.id.tv_login_facebook);
        mTvLoginPhone = findViewById(R.id.tv_login_phone);
        mTvLoginEmail = findViewById(R.id.tv_login_email);
        mTvPrivacy = findViewById(R.id.tv_privacy);
        mTvUserAgree = findViewById(R.id.tv_user_agree);
        View.OnClickListener clicks = this::onClick;
        mTvLoginFacebook.setOnClickListener(clicks);
        mTvLoginPhone.setOnClickListener(clicks);
        mTvLoginEmail.setOnClickListener(clicks);
        mTvPrivacy.setOnClickListener(clicks);
        mTvUserAgree.setOnClickListener(clicks);

        // A phone, e-mail or profile screen opened from here posts this once the user is in.
        addDisposable(EventBus.Holder.INSTANCE.subject
                .ofType(LoginState.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<LoginState>() {
                    @Override
                    public void onNext(LoginState state) {
                        // A state with isLogin false is ignored.
                        if (state.isLogin) {
                            finish();
                        }
                    }
                }));
    }

    @Override
    public void initData() {
        // The server may have moved: the published configuration names the API prefix to use.
        addDisposable(api.service.fetchRaw(RetrofitProvider.baseUrl + "system/oversea.json")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ApiConfigObserver(this)));
        // The share code of the link the app was installed from, kept for the profile step.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getString("app_share_u", ""))) {
            OpenInstall.init(AppGlobals.getContext(), "YOUR_OPENINSTALL_APP_KEY", Configuration.getDefault());
            OpenInstall.getInstall(new OpenInstallHandler(this));
        }
        // Defaults to false, so a new install always sees the card.
        if (!AppPreferences.getInstance().getBoolean("app_privacy", false)) {
            showPrivacyPopup();
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_login_facebook) {
            loginWithFacebook();
        } else if (id == R.id.tv_login_phone) {
            startActivity(new Intent(activity, PhoneLoginActivity.class).putExtra("type", TYPE_PHONE));
        } else if (id == R.id.tv_login_email) {
            startActivity(new Intent(activity, PhoneLoginActivity.class).putExtra("type", TYPE_EMAIL));
        } else if (id == R.id.tv_privacy) {
            WebviewActivity.start(activity, "https://app.example/#/privacyPolicy");
        } else if (id == R.id.tv_user_agree) {
            WebviewActivity.start(activity, "https://app.example/#/userAgreement");
        }
    }

    /**
     * Opens Facebook's login; FacebookProfileCallback gets the result and asks for the profile,
     * which comes back to loginWithThirdParty.
     */
    public void loginWithFacebook() {
        try {
            // Registered only once, so repeated taps do not add a second callback.
            if (callbackManager == null) {
                callbackManager = CallbackManager.Factory.create();
                LoginManager.getInstance().registerCallback(callbackManager, new FacebookProfileCallback(this));
            }
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        } catch (RuntimeException e) {
            // The Facebook SDK is not set up (no app id on this build).
            e.printStackTrace();
            AppUtils.showToastRes(R.string.login_facebook_failed);
        }
    }

    /**
     * Logs in with an account of another service; a new account then goes to the profile step.
     */
    public void loginWithThirdParty(String unionId, int channelType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("unionId", unionId);
        map.put("channelType", channelType);
        map.put("reviewCode", 69);
        map.put("deviceModel", Build.DEVICE);
        addDisposable(api.service.getLoginInfo2(api.buildPostBody("customer/overseaThirdLogin",
                        AppGlobals.getGson().toJson(map)))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new LoginListener(this, unionId, channelType)));
    }

    public void showPrivacyPopup() {
        PopupInfo config = new PopupInfo();
        // Back and outside taps are ignored, so only the two buttons close the card.
        config.isDismissOnBackPressed = false;
        config.isDismissOnTouchOutside = false;
        config.xPopupCallback = new PolicyPopupBinder(this);
        PolicyPopupView popupView = new PolicyPopupView(this);
        popupView.popupInfo = config;
        popupView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach Facebook only after the first Facebook tap has created the manager.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The privacy card: agreeing records it, disagreeing closes the login screen.
     */
    public static class PolicyPopupView extends CenterPopupView {
        public final LoginActivity activity;

        public PolicyPopupView(LoginActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.pop_privacy;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                // The card is dismissed before the cancel action, which closes the screen.
                dismiss();
                new CancelFinishListener(activity).onCancel();
            });
            findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                new PrivacyAcceptAction(activity).onConfirm();
                dismiss();
            });
        }
    }

    /**
     * Handles the login reply of a third-party account, as the phone and e-mail login do.
     */
    public static class LoginListener extends BasePresenter<LoginInfo2> {
        public final LoginActivity activity;
        public final String unionId;
        public final int channelType;

        public LoginListener(LoginActivity activity, String unionId, int channelType) {
            super(activity);
            this.activity = activity;
            this.unionId = unionId;
            this.channelType = channelType;
        }

        @Override
        public void showError(ApiException e) {
            super.showError(e);
            // After the base handling, the server's message is also shown in a confirm dialog.
            PopupDialogs.showConfirmWithCallback(activity, e.displayMessage, new LoginConfirmCallback(this));
        }

        @Override
        public void onNext(LoginInfo2 loginInfo) {
            // A null reply is ignored, and the screen stays as it is.
            if (loginInfo == null) {
                return;
            }
            // true: the account is complete and goes straight in. false: the profile step first,
            // which needs channelType and unionId.
            if (loginInfo.initCustomerInfo) {
                AppGlobals.accessId = loginInfo.customerId;
                AppGlobals.accessToken = loginInfo.token;
                // Stored before MainActivity starts, so it reads the new login.
                AppGlobals.saveLogin(AppGlobals.accessId, AppGlobals.accessToken);
                // Role types 2 and 3 are privileged.
                AppGlobals.debugMode = loginInfo.customerRoleType == 2 || loginInfo.customerRoleType == 3;
                // Kept per account: for id 123 the key is "login_type123".
                AppPreferences.getInstance().putBoolean("login_type" + AppGlobals.accessId, AppGlobals.debugMode);
                activity.startActivity(new Intent(activity, MainActivity.class));
                // This screen's own subscriber also gets this event and finishes; finish() below
                // closes it in any case.
                EventBus.Holder.INSTANCE.subject.onNext(new LoginState(true));
                activity.finish();
            } else {
                Intent intent = new Intent(activity, InitProfileActivity2.class);
                intent.putExtra("channelType", channelType);
                intent.putExtra("unionId", unionId);
                // The login screen stays open under the profile step until that step posts a
                // LoginState that is logged in.
                activity.startActivity(intent);
            }
        }
    }
}
