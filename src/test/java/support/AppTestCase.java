package support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.solnora.live.App;
import com.solnora.live.MainActivity;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.init.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.chat.message.ImManager;
import app.chat.message.UserInfoCache;
import app.model.LoginInfo2;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.CrashHandler;
import app.util.Md5Hasher;
import butterknife.internal.DebouncingOnClickListener;
import backend.BackendServer;
import di.network.RetrofitProvider;

/**
 * The app as a user starts it, for the job tests: one stand-in backend for the test JVM (so account
 * ids never repeat in the IM stand-in's stores), the app's statics reset before each test, accounts
 * registered through the app's own ApiClient, screens started and followed as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * One server for the whole JVM: the first test starts it and nothing here stops it, so ids
     * keep growing across tests.
     */
    private static BackendServer server;
    /**
     * Only grows, so each number newMobile hands out is new within the JVM.
     */
    private static int nextMobile;

    protected ApiClient api;
    /**
     * Kept in start order; closeScreens closes them last first.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** An account made on the backend, with the password it logs in with (typed; the app sends it hashed). */
    public static final class Account {
        public String customerId;
        public String token;
        public String mobile;
        public final String mobileCode = "86";
        public final String password = "secret1";
        public String nickName;
    }

    @Before
    public void startApp() throws IOException {
        if (server == null) {
            server = BackendServer.start();
        }
        // Set again for every test, since other tests may change it.
        RetrofitProvider.baseUrl = server.baseUrl();
        // Statics of earlier tests: the API prefix read from system/oversea.json, the login, the splash.
        AppGlobals.deviceModel = "";
        AppGlobals.saveLogin("", "");
        AppGlobals.pendingToken = "";
        AppGlobals.initialized = false;
        AppGlobals.user = null;
        // A fresh install's preferences, and the handlers an earlier app start left behind.
        reset(AppPreferences.class, "instance", null);
        // A click that left the debouncer disabled, with its re-enabling post never run, would
        // make the next test's first click do nothing.
        reset(DebouncingOnClickListener.class, "enabled", true);
        CrashHandler.instance.defaultHandler = null;
        // An earlier test may have ended with a profile fetch on its way, which leaves the provider busy.
        UserInfoCache.provider = null;
        NIMClient.getService(AuthService.class).logout();
        // The IM login throttle of an earlier test's account, as a fresh process has none.
        ImManager.SingletonHolder.instance.lastAccount = null;
        ImManager.SingletonHolder.instance.lastLoginAttempt = 0;
        api = ((App) RuntimeEnvironment.getApplication()).getApiClient();
    }

    /**
     * Sets a static field only (the target object is null); a missing field fails the test with an
     * AssertionError.
     */
    private static void reset(Class<?> owner, String field, Object value) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void closeScreens() {
        // Newest screen first, as the back stack would close them.
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = started.get(i);
            try {
                // Screens the app already finished and destroyed are passed over.
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            } catch (RuntimeException ignored) {
                // A screen that fails while closing does not fail the next test.
            }
        }
        started.clear();
        // Logged out here as well as in startApp, so nothing carries over whichever runs next.
        NIMClient.getService(AuthService.class).logout();
        AppGlobals.saveLogin("", "");
    }

    public static BackendServer backend() {
        return server;
    }

    /** A new phone number for each account in the JVM. */
    public static synchronized String newMobile() {
        // Pre-increment: the first call gives "13900000001", the next "13900000002". Synchronized
        // so two threads never get the same number.
        return String.valueOf(13900000000L + ++nextMobile);
    }

    /** Registers a phone account and gives it a first profile, as the register screens do. */
    public Account register(String nickName, int sex) {
        Account account = new Account();
        account.mobile = newMobile();
        account.nickName = nickName;
        api.sendSmsCode(86, account.mobile, "reg", false).compose(RxUtil.handleResult()).blockingFirst();
        Map<String, Object> register = new HashMap<>();
        register.put("mobileCode", account.mobileCode);
        register.put("mobile", account.mobile);
        // The code is read from the server instead of from a message.
        register.put("code", server.codeSentTo(account.mobileCode + account.mobile));
        // Sent hashed, as the app sends it; a login must hash the same password to match.
        register.put("password", Md5Hasher.hash(account.password));
        LoginInfo2 registered = api.service.getLoginInfo2(api.buildPostBody("customer/overseaMobileRegister",
                AppGlobals.getGson().toJson(register))).compose(RxUtil.handleResult()).blockingFirst();
        // The register answer's login is stored so the profile call goes out as the new account;
        // until the profile step it carries no token.
        AppGlobals.saveLogin(registered.customerId, registered.token);
        Map<String, Object> profile = new HashMap<>();
        // The union id is country code and number run together, e.g. "86" + "13900000001".
        profile.put("unionId", account.mobileCode + account.mobile);
        profile.put("sex", sex);
        profile.put("nickName", nickName);
        // A fixed birthday, giving an adult age.
        profile.put("birthday", "2000-01-01");
        LoginInfo2 ready = api.service.getLoginInfo2(api.buildRequestBody("customer/v2/oversea/initCustomerInfo",
                AppGlobals.getGson().toJson(profile))).compose(RxUtil.handleResult()).blockingFirst();
        // The test starts logged out; the account keeps the id and token of the finished profile.
        AppGlobals.saveLogin("", "");
        account.customerId = ready.customerId;
        account.token = ready.token;
        return account;
    }

    /** Runs backend calls through the app's ApiClient as the account, then restores the login. */
    public void as(Account account, Runnable calls) {
        // The current login is kept and put back even when a call throws.
        String id = AppGlobals.accessId;
        String token = AppGlobals.accessToken;
        AppGlobals.saveLogin(account.customerId, account.token);
        try {
            calls.run();
        } finally {
            AppGlobals.saveLogin(id, token);
        }
    }

    /** The account (a woman) passes the anchor certification, as the edit screen submits it, and sets her video price. */
    public void certifyAnchor(Account account, int videoFee) {
        as(account, () -> {
            Map<String, Object> profile = new HashMap<>();
            profile.put("certificationUrl", server.baseUrl() + "oss/cert.jpg");
            api.service.getResultMsg(api.buildPostBody("customer/overseaAnchorInfo/authentication",
                    AppGlobals.getGson().toJson(profile))).compose(RxUtil.handleResult()).blockingFirst();
            Map<String, Object> price = new HashMap<>();
            // The price goes as a string, as the edit screen sends it.
            price.put("price", String.valueOf(videoFee));
            api.service.getPriceInfo(api.buildRequestBody("app/updateVideoFees",
                    AppGlobals.getGson().toJson(price))).compose(RxUtil.handleResult()).blockingFirst();
        });
    }

    /** Stores the account's login as the login screens do; the next start opens the main screen. */
    public void loginAs(Account account) {
        AppGlobals.saveLogin(account.customerId, account.token);
    }

    /** Logs in as the account and starts the app from its launcher screen, up to the main screen. */
    public MainActivity startLoggedIn(Account account) {
        loginAs(account);
        Activity splash = start(SplashActivity.class, null);
        MainActivity main = (MainActivity) next(splash);
        // Lets the main screen's first requests answer before it is returned.
        waitIdle();
        return main;
    }

    /** Creates, starts and resumes a screen, as the system does for an intent. */
    public <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(screen)
                : Robolectric.buildActivity(screen, intent);
        // Added before setup, so a screen that fails while starting is still closed after the
        // test.
        started.add(controller);
        controller.setup();
        // Runs what the screen posted while it was created and resumed.
        idle();
        return controller.get();
    }

    /**
     * The app's screen started next (the system's own, such as its permission dialog, are passed
     * over), started as the system would; waits for it while the main thread's clock runs on and
     * the backend answers.
     */
    public Activity next(Activity from) {
        Intent intent = null;
        // A ten-second wall-clock limit, because the backend answers on other threads; each round
        // moves the main thread's clock 100 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (intent == null && System.currentTimeMillis() < end) {
            advance(Duration.ofMillis(100));
            intent = shadowOf(from).getNextStartedActivity();
            // An intent without a component is the system's own screen (such as the permission
            // dialog); it is dropped and the wait goes on.
            if (intent != null && intent.getComponent() == null) {
                intent = null;
            } else if (intent == null) {
                // Sleeps only when nothing was started, giving the backend's threads time to
                // answer.
                pause(20);
            }
        }
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        return startIntent(intent);
    }

    /** Starts the screen the intent names. */
    public Activity startIntent(Intent intent) {
        try {
            // The intent is passed on so the screen sees its extras.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /** The first shown view of the type in the screen's window (popups attach there too), or null. */
    public static <V extends View> V find(Activity activity, Class<V> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The view itself is checked before its children; the search is depth-first, earlier
        // children first.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main thread's clock. */
    public static void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Waits, running the main thread, until the condition holds: backend calls answer on other threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Ten seconds of wall-clock time; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            pause(20);
        }
    }

    /** Lets the backend answer what the screens asked, and the main thread run the replies. */
    public static void waitIdle() {
        // Fifteen rounds of 20 ms, about 300 ms in all, then one last idle for replies that
        // arrived during the last pause.
        for (int i = 0; i < 15; i++) {
            idle();
            pause(20);
        }
        idle();
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again, and the wait just ends early.
            Thread.currentThread().interrupt();
        }
    }
}
