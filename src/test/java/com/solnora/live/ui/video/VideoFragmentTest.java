/*
 * Checks the home screen's user lists: every tab lists another registered user but never the
 * viewer, and the age filter reloads For You with matching ages only. Profiles are changed through
 * the app's own API, called as the account. Every check polls the adapter, because the lists fill
 * from backend replies on other threads.
 */
package com.solnora.live.ui.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.util.dialog.VideoFilterDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import app.model.OnlineCustomerItem;
import app.util.AppGlobals;
import support.AppTestCase;
import support.Steps;

/** The home screen's lists and their filter. */
public class VideoFragmentTest extends AppTestCase {

    /** Sets the account's birthday through the app's profile call, so its age is years old today. */
    private void makeAged(Account account, int years) {
        // The birthday is today minus the given years, so an account aged 20 is exactly 20 on any
        // run date.
        as(account, () -> api.service.getResultMsg(api.buildPostBody("customer/updateCustomerInfo", AppGlobals.toJson2(
                java.util.Collections.singletonMap("birthday", LocalDate.now().minusYears(years).toString()))))
                .compose(RxUtil.handleResult()).blockingFirst());
    }

    /**
     * Scans the page adapter's current items by customer id, casting each to OnlineCustomerItem;
     * an empty list gives false.
     */
    private static boolean lists(VideoIndexFragment page, Account account) {
        for (Object item : page.adapter.getData()) {
            if (((OnlineCustomerItem) item).customerId.equals(account.customerId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeTabsListTheOtherUsers() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        // Following the other account gives the Following tab someone to list.
        as(bob, () -> api.addFollow(AppGlobals.accessId, ann.customerId).compose(RxUtil.handleResult()).blockingFirst());
        MainActivity main = startLoggedIn(bob);
        VideoFragment home = (VideoFragment) main.fragments.get(MainActivity.TAB_VIDEO);

        // Country, For You, Active, New, Following.
        for (int tab = 0; tab < home.fragments.size(); tab++) {
            Steps.clickTab(home.mVideoTabs, tab);
            VideoIndexFragment page = (VideoIndexFragment) home.fragments.get(tab);
            // A non-null homeData shows the tab's first load returned before its content is
            // checked.
            waitUntil("tab " + tab + " lists Ann", () -> page.homeData != null && lists(page, ann));
            assertFalse("tab " + tab, lists(page, bob));
        }
    }

    @Test
    public void filterNarrowsHomeListByAge() {
        Account ann = register("Ann", 0);
        makeAged(ann, 20);
        MainActivity main = startLoggedIn(register("Bob", 1));
        VideoFragment home = (VideoFragment) main.fragments.get(MainActivity.TAB_VIDEO);
        Steps.clickTab(home.mVideoTabs, 1);
        VideoIndexFragment forYou = (VideoIndexFragment) home.fragments.get(1);
        waitUntil("For You lists Ann", () -> forYou.homeData != null && lists(forYou, ann));

        click(main, R.id.tv_filter);
        waitUntil("filter dialog", () -> ShadowDialog.getLatestDialog() instanceof VideoFilterDialog);
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.tv_age).performClick();
        // Row 1 of the age list is chosen; the checks below expect it to mean 26 to 35, which
        // excludes the 20-year-old account.
        Steps.clickRow(filter.findViewById(R.id.rcv_age), 1, 0);
        filter.findViewById(R.id.btn_filter).performClick();

        // The refresh must stop and the account drop out before the items are checked, so the list
        // from before the filter is not read.
        waitUntil("list reloaded without Ann", () -> !forYou.mSwipeRefreshLayout.isRefreshing() && !lists(forYou, ann));
        for (Object item : forYou.adapter.getData()) {
            int age = Integer.parseInt(((OnlineCustomerItem) item).age);
            assertTrue("age " + age, age >= 26 && age <= 35);
        }
        // Applying the filter also closes the dialog.
        assertFalse(filter.isShowing());
    }
}
