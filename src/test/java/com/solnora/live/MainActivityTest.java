package com.solnora.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.solnora.live.ui.init.LoginActivity;
import com.solnora.live.ui.init.SplashActivity;
import com.solnora.live.ui.me.SetActivity;

import org.junit.Test;

import app.util.AppGlobals;
import app.util.AppPreferences;
import support.AppTestCase;

/** The main screen as the launcher reaches it with a stored login: the IM session, and logging out. */
public class MainActivityTest extends AppTestCase {

    @Test
    public void startWithStoredLoginLogsIntoIm() {
        Account ann = register("Ann", 0);

        startLoggedIn(ann);

        waitUntil("IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        assertEquals(ann.customerId, AppGlobals.getLoginInfo().getAccount());
    }

    @Test
    public void logoutReturnsToLoginAndNextStartShowsLogin() {
        Account ann = register("Ann", 0);
        MainActivity main = startLoggedIn(ann);
        waitUntil("IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        main.onTabSelect(MainActivity.TAB_ME);
        waitIdle();
        click(main, R.id.iv_mine_set);
        Activity settings = next(main);
        assertTrue(settings instanceof SetActivity);

        click(settings, R.id.btn_logout);

        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppPreferences.getInstance().getString("login_user_token", ""));
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        AppGlobals.initialized = false;
        Activity splash = start(SplashActivity.class, null);
        assertTrue(next(splash) instanceof LoginActivity);
    }
}
