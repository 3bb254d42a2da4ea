package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.solnora.live.App;
import com.solnora.live.http.rx.RxUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.chat.message.ImManager;
import app.model.LoginInfo2;
import app.util.AppGlobals;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import app.model.CustomerProfile2;
import app.model.RegisterStatus;
import app.net.BasePresenter;
import backend.BackendServer;
import di.network.RetrofitProvider;

/**
 * Requests made through the app's ApiClient reach the stand-in backend on localhost, encoded as
 * the app encodes them, and the replies come back through the app's decoding and result handling.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientBackendTest {
    private BackendServer server;
    private ApiClient client;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        RetrofitProvider.baseUrl = server.baseUrl();
        App app = (App) RuntimeEnvironment.getApplication();
        client = app.getApiClient();
    }

    @After
    public void stopServer() {
        server.stop();
        // The login lives in process-wide state; later tests start logged out.
        AppGlobals.saveLogin("", "");
    }

    @Test
    public void smsCodeRequestReachesServerAndReplyIsDecoded() {
        RegisterStatus status = client.sendSmsCode(86, "13800000000", "reg", false)
                .compose(RxUtil.handleResult())
                .blockingFirst();

        assertFalse(status.everRegister);
        assertNotNull(server.codeSentTo("8613800000000"));
    }

    @Test
    public void errorReplyReachesSubscriberAsApiException() {
        final boolean[] failed = {false};
        client.getCustomerCenter()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<CustomerProfile2>(RuntimeEnvironment.getApplication(), true, false) {
                    @Override
                    public void onNext(CustomerProfile2 profile) {
                    }

                    @Override
                    public void showError(app.net.ApiException error) {
                        failed[0] = true;
                        assertEquals(401, error.code);
                        super.showError(error);
                    }
                });
        for (int i = 0; i < 50 && !failed[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }

        assertTrue(failed[0]);
        assertEquals("Not logged in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeredAccountLogsIntoImWithTokenFromBackend() {
        client.sendSmsCode(86, "13800000001", "reg", false).compose(RxUtil.handleResult()).blockingFirst();
        Map<String, Object> register = new HashMap<>();
        register.put("mobileCode", "86");
        register.put("mobile", "13800000001");
        register.put("code", server.codeSentTo("8613800000001"));
        register.put("password", "secret");
        LoginInfo2 registered = client.service.getLoginInfo2(client.buildPostBody("customer/overseaMobileRegister",
                AppGlobals.getGson().toJson(register))).compose(RxUtil.handleResult()).blockingFirst();
        Map<String, Object> profile = new HashMap<>();
        profile.put("unionId", "8613800000001");
        profile.put("sex", 1);
        profile.put("nickName", "Ann");
        LoginInfo2 ready = client.service.getLoginInfo2(client.buildRequestBody("customer/v2/oversea/initCustomerInfo",
                AppGlobals.getGson().toJson(profile))).compose(RxUtil.handleResult()).blockingFirst();
        AppGlobals.saveLogin(ready.customerId, ready.token);

        ImManager.SingletonHolder.instance.loginIm();
        for (int i = 0; i < 50 && NIMClient.getStatus() != StatusCode.LOGINED; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }

        assertFalse(registered.initCustomerInfo);
        assertEquals(registered.customerId, ready.customerId);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
