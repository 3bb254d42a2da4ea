/*
 * Tests that register an account through the test backend, start MainActivity as that user and
 * drive it through its tab bar. They check three things: the NIM session reaches LOGINED, each tab
 * index shows only its own fragment, and logging out from settings clears the stored token and the
 * IM session, so the splash screen routes to login again.
 */
package com.solnora.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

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
    public void eachTabShowsItsPage() {
        MainActivity main = startLoggedIn(register("Ann", 0));
        // The tab bar's first child holds one clickable view per tab, in the order given by the
        // MainActivity TAB_ constants.
        ViewGroup tabs = (ViewGroup) main.mCtbView.getChildAt(0);
        // The array is indexed by tab number, and each entry is a view found only on that tab's
        // page. Its order must therefore match the TAB_ constant values.
        int[] pageViews = {R.id.vp_no, R.id.iv_create_moments, R.id.tv_match_title, R.id.rcv_list, R.id.tv_mine_nick};

        for (int tab : new int[] {MainActivity.TAB_ME, MainActivity.TAB_MSG, MainActivity.TAB_MATCH,
                MainActivity.TAB_MOMENTS, MainActivity.TAB_VIDEO}) {
            tabs.getChildAt(tab).performClick();
            waitIdle();
            for (int i = 0; i < main.fragments.size(); i++) {
                // Exactly one fragment is visible after each click: the one whose index equals the
                // tab.
                assertEquals(i == tab, main.fragments.get(i).isVisible());
            }
            assertTrue(main.fragments.get(tab).getView().findViewById(pageViews[tab]).isShown());
        }
        TextView nick = main.fragments.get(MainActivity.TAB_ME).getView().findViewById(R.id.tv_mine_nick);
        assertEquals("Ann", nick.getText().toString());
    }

    @Test
    public void logoutReturnsToLoginAndNextStartShowsLogin() {
        Account ann = register("Ann", 0);
        MainActivity main = startLoggedIn(ann);
        waitUntil("IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        // Selects the Me tab directly rather than by clicking the bar.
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
        // Cleared before the splash screen is started again, as after a new process.
        AppGlobals.initialized = false;
        Activity splash = start(SplashActivity.class, null);
        // With the token gone, the splash screen must route to login.
        assertTrue(next(splash) instanceof LoginActivity);
    }
}
