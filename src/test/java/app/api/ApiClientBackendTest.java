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

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
