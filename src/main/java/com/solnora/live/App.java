package com.solnora.live;

import android.app.Application;
import android.provider.Settings;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.solnora.live.greendao.DaoManager;

import java.nio.charset.StandardCharsets;

import app.api.ApiClient;
import app.attachment.AttachmentParser;
import app.chat.message.ImManager;
import app.dispatch.AppUtils;
import app.locale.LocaleChangeListener;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.ByteTransformer;
import app.util.CrashHandler;
import di.network.AppModule;
import di.network.ApplicationHolder;
import di.network.OkHttpClientBuilderProvider;
import di.network.OkHttpClientProvider;
import di.network.RetrofitBuilderProvider;
import di.network.RetrofitProvider;
import di.network.SessionProvider;

/**
 * The Application: at launch it fills the process-wide state (AppGlobals, the locale helpers, the
 * stored login), installs the crash log, opens the database and initialises the IM SDK with the
 * app's parser for custom message attachments. The API
 * client is built on first use from the di.network providers and then shared.
 */
public class App extends Application {
    public static App instance;

    private ApiClient apiClient;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Filled first, so every step below already runs with these statics set.
        instance = this;
        AppGlobals.application = this;
        AppUtils.app = this;

        // The chosen language wins over the system one, and follows later configuration changes.
        registerComponentCallbacks(new LocaleChangeListener());
        AppUtils.applyAppLocale(this);
        // Read after applyAppLocale. It is set once here and not refreshed by this class on later
        // changes.
        AppGlobals.language = AppUtils.getCurrentLocale().getLanguage();

        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null. deviceId is then "" and never null.
        AppGlobals.deviceId = androidId == null ? "" : androidId;
        restoreLogin();

        CrashHandler crashHandler = CrashHandler.instance;
        crashHandler.context = this;
        // Must be read before the handler is replaced below, or crashHandler would be given itself
        // as the previous handler.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        DaoManager.init();

        // No login info and default options: ImManager.loginIm logs in once an accessId is known.
        NIMClient.init(this, null, null);
        // Registered before the observers below, so custom attachments are parsed for the messages
        // delivered to them.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new AttachmentParser());
        // Incoming messages (call signalling, tips, notices, session cards) and custom
        // notifications (log upload, call invitations) are handled app-wide by ImManager.
        ImManager imManager = ImManager.SingletonHolder.instance;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(imManager.messageObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(imManager.notificationObserver, true);
    }

    /**
     * The shared client over the app's ApiService: the REST client, its HTTP client and the
     * service come from the di.network providers, wired here once.
     */
    public synchronized ApiClient getApiClient() {
        // The null check runs under the lock, so concurrent first callers build one client.
        if (apiClient == null) {
            AppModule module = new AppModule();
            OkHttpClientProvider httpClient = new OkHttpClientProvider(module,
                    new OkHttpClientBuilderProvider(module));
            RetrofitProvider restClient = new RetrofitProvider(module,
                    new RetrofitBuilderProvider(module), httpClient);
            SessionProvider service = new SessionProvider(module, restClient);
            apiClient = (ApiClient) new SessionProvider(new ApplicationHolder(this), service).get();
        }
        return apiClient;
    }

    /**
     * Reads back what AppGlobals.saveLogin stored under "login_user_token" (the encoded
     * "accessId&%token"); anything missing or unreadable leaves the user logged out.
     */
    private static void restoreLogin() {
        String stored = AppPreferences.getInstance().getString("login_user_token", "");
        // Missing or empty: accessId and accessToken keep their current values.
        if (TextUtils.isEmpty(stored)) {
            return;
        }
        try {
            String login = new String(ByteTransformer.INSTANCE.transform(
                    stored.getBytes(StandardCharsets.US_ASCII)), StandardCharsets.UTF_8);
            int separator = login.indexOf("&%");
            // separator > 0 requires a non-empty accessId, and separator + 2 < length requires a
            // non-empty token. "12&%ab" gives accessId "12" and token "ab"; "12&%" or "&%ab" sets
            // nothing. The first "&%" splits, so only the token may contain it.
            if (separator > 0 && separator + 2 < login.length()) {
                AppGlobals.accessId = login.substring(0, separator);
                AppGlobals.accessToken = login.substring(separator + 2);
            }
        } catch (IllegalArgumentException e) {
            // Not in the stored form: treated as no login.
        }
    }
}
