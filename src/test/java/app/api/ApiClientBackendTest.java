/*
 * Integration tests that drive the app's ApiClient against the local test backend set up by
 * AppTestCase. Each request goes through RxUtil.handleResult, which unwraps the reply envelope.
 * Results are taken with blockingFirst or a TestSubscriber, and the path through rxSchedulerHelper
 * is awaited by polling with waitUntil. The backend helper exposes what the server recorded, such
 * as the SMS code sent to a number, and later requests reuse it. One test points
 * AppGlobals.deviceModel at a closed loopback port to produce a connection failure.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.robolectric.RuntimeEnvironment;

import com.solnora.live.http.rx.RxUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.subscribers.TestSubscriber;

import app.chat.message.ImManager;
import app.model.LoginInfo2;
import app.util.AppGlobals;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import app.model.CountryPhone;
import app.model.CustomerProfile2;
import app.model.RegisterStatus;
import app.net.ApiException;
import app.net.BasePresenter;
import support.AppTestCase;

/**
 * Requests made through the app's ApiClient reach the stand-in backend on localhost, encoded as
 * the app encodes them, and the replies come back through the app's decoding and result handling.
 */
public class ApiClientBackendTest extends AppTestCase {

    @Test
    public void smsCodeRequestReachesServerAndReplyIsDecoded() {
        String mobile = newMobile();
        // The purpose is "reg", and blockingFirst waits on this thread for the single decoded
        // RegisterStatus.
        RegisterStatus status = api.sendSmsCode(86, mobile, "reg", false)
                .compose(RxUtil.handleResult())
                .blockingFirst();

        assertFalse(status.everRegister);
        // The backend keys sent codes by the calling code joined to the number. For example, 86
        // and 13900000000 give "8613900000000".
        assertNotNull(backend().codeSentTo("86" + mobile));
    }

    @Test
    public void errorReplyReachesSubscriberAsApiException() {
        // A one-element array lets the anonymous subscriber set a flag that the polling lambda can
        // read, because captured locals must be effectively final.
        final boolean[] failed = {false};
        // No login is saved in this test, and the test expects the backend to refuse the
        // customer-center request with code 401.
        api.getCustomerCenter()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<CustomerProfile2>(RuntimeEnvironment.getApplication(), true, false) {
                    @Override
                    public void onNext(CustomerProfile2 profile) {
                    }

                    @Override
                    public void showError(ApiException error) {
                        failed[0] = true;
                        assertEquals(401, error.code);
                        // Calling the superclass lets BasePresenter show its toast, which the last
                        // assertion reads.
                        super.showError(error);
                    }
                });
        // The reply is delivered asynchronously, so this polls until showError has run.
        waitUntil("error reply", () -> failed[0]);

        assertEquals("Not logged in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerFailsAsConnectionError() throws IOException {
        int closedPort;
        // Binding port 0 lets the system choose a free loopback port. Closing the socket at the
        // end of the block leaves that port with no listener.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // The API prefix the published configuration names, on a port where nothing listens now.
        AppGlobals.deviceModel = "http://127.0.0.1:" + closedPort + "/";

        TestSubscriber<CountryPhone> call = api.getPhoneCode().compose(RxUtil.handleResult()).test();

        call.awaitDone(10, TimeUnit.SECONDS);
        // handleResult is expected to turn the refused connection into an ApiException with code
        // 1002.
        call.assertError(e -> e instanceof ApiException && ((ApiException) e).code == 1002);
    }

    @Test
    public void registeredAccountLogsIntoImWithTokenFromBackend() {
        String mobile = newMobile();
        // The code is requested first so that the backend has one to check against the
        // registration body.
        api.sendSmsCode(86, mobile, "reg", false).compose(RxUtil.handleResult()).blockingFirst();
        Map<String, Object> register = new HashMap<>();
        register.put("mobileCode", "86");
        register.put("mobile", mobile);
        register.put("code", backend().codeSentTo("86" + mobile));
        register.put("password", "secret");
        // buildPostBody wraps the path and the JSON of the map into the request. The registration
        // reply reports initCustomerInfo as false because the profile is not yet filled.
        LoginInfo2 registered = api.service.getLoginInfo2(api.buildPostBody("customer/overseaMobileRegister",
                AppGlobals.getGson().toJson(register))).compose(RxUtil.handleResult()).blockingFirst();
        Map<String, Object> profile = new HashMap<>();
        profile.put("unionId", "86" + mobile);
        profile.put("sex", 1);
        profile.put("nickName", "Ann");
        // The profile step uses buildRequestBody rather than buildPostBody, and it must return the
        // same customerId as registration.
        LoginInfo2 ready = api.service.getLoginInfo2(api.buildRequestBody("customer/v2/oversea/initCustomerInfo",
                AppGlobals.getGson().toJson(profile))).compose(RxUtil.handleResult()).blockingFirst();
        // The id and token are stored so that loginIm has the credentials the backend issued.
        AppGlobals.saveLogin(ready.customerId, ready.token);

        ImManager.SingletonHolder.instance.loginIm();
        // IM login completes asynchronously, so this polls until the NIM client reports LOGINED.
        waitUntil("IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);

        assertFalse(registered.initCustomerInfo);
        assertEquals(registered.customerId, ready.customerId);
    }
}
