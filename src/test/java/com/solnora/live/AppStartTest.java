/*
 * Tests on the Robolectric application instance, run without the shared AppTestCase setup. Calling
 * onCreate again acts as a new launch: it must restore a login that saveLogin stored, and it must
 * leave the token empty for a value it does not accept.
 */
package com.solnora.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.solnora.live.greendao.DaoManager;
import com.solnora.live.ui.init.LoginActivity;
import com.solnora.live.ui.init.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.AppGlobals;
import app.util.AppPreferences;

/**
 * The app as the launcher starts it: the Application fills the globals and opens the database, and
 * the splash screen sends a user with no stored login to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationSetsUpGlobalsAndStorage() {
        App app = (App) RuntimeEnvironment.getApplication();

        assertSame(app, App.getInstance());
        assertSame(app, AppGlobals.getContext());
        assertNotNull(AppGlobals.deviceId);
        assertNotNull(DaoManager.getInstance().getSession());
        assertNotNull(app.getApiClient().service);
    }

    @Test
    public void splashWithoutLoginOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper clock forward three seconds so that the splash screen's delayed
        // hand-off has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedLoginIsReadBackAtLaunchAndAnUnreadableOneLeavesUserLoggedOut() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppGlobals.saveLogin("1001", "token-1");
        // The process ends; the next launch has only what was stored.
        AppGlobals.accessId = "";
        AppGlobals.accessToken = "";
        app.onCreate();
        assertEquals("1001", AppGlobals.accessId);
        assertEquals("token-1", AppGlobals.accessToken);

        // Overwrites the stored login with a value that onCreate does not accept.
        AppPreferences.getInstance().putString("login_user_token", "1001&%token-1");
        AppGlobals.accessId = "";
        AppGlobals.accessToken = "";
        app.onCreate();
        assertEquals("", AppGlobals.accessToken);
        // Clears the stored login so that it does not carry into other tests.
        AppGlobals.saveLogin("", "");
    }
}
