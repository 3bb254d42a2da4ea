/*
 * Tests the timed first-recharge offer on the main screen by swapping RxJava's computation
 * scheduler for a TestScheduler, so delays pass only when the test advances it. Once the startup
 * dialog delay has passed the offer must still be absent. Further minute steps then show it to a
 * male account and never to a female one, and after a buy tap the account must still have no
 * balance and no recharge.
 */
package com.solnora.live.util.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import app.model.CustomerProfile2;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import support.AppTestCase;

/** The first-recharge offer the main screen shows a while after start to a man who never recharged. */
public class FirstRechargePopViewTest extends AppTestCase {
    /** The reminder's delay runs on this clock instead of the wall clock. */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void restoreClock() {
        // Clearing the handler returns computation work to the normal scheduler, so this clock
        // does not leak into later tests.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void offerShowsAfterTheIntervalAndBuyingEndsUnpaid() {
        // The handler is set before start so the main screen's timers are built on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Account bob = register("Bob", 1);
        MainActivity main = startLoggedIn(bob);
        // The startup dialog delay alone must not bring up the offer.
        clock.advanceTimeBy(MainActivity.STARTUP_DIALOG_DELAY, TimeUnit.SECONDS);
        waitIdle();
        assertNull(find(main, FirstRechargePopView.class));

        // Each poll moves the clock on 60 seconds, so the offer appears after however many minutes
        // its interval needs.
        waitUntil("first-recharge offer", () -> {
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            return find(main, FirstRechargePopView.class) != null;
        });
        FirstRechargePopView offer = find(main, FirstRechargePopView.class);
        waitUntil("offered product", () -> offer.selectedItem != null);
        offer.findViewById(R.id.btn_first_recharge).performClick();

        waitUntil("offer closed", () -> find(main, FirstRechargePopView.class) == null);
        as(bob, () -> {
            CustomerProfile2 profile = api.getCustomerCenter().compose(RxUtil.handleResult()).blockingFirst();
            // The purchase is not completed, so the balance stays 0 and no recharge is recorded.
            assertEquals(0, profile.rechargeBal, 0);
            assertFalse(profile.hasRecharge);
        });
    }

    @Test
    public void womenAreNotOfferedTheFirstRecharge() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        MainActivity main = startLoggedIn(register("Ann", 0));
        clock.advanceTimeBy(MainActivity.STARTUP_DIALOG_DELAY, TimeUnit.SECONDS);
        waitIdle();

        // Five minutes of test time pass without an offer for the female account.
        for (int i = 0; i < 5; i++) {
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            waitIdle();
        }

        assertNull(find(main, FirstRechargePopView.class));
    }
}
