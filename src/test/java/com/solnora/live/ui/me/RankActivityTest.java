/*
 * Bob sends Ann gift id 6 through the API, then, logged in as Bob, opens the rank screen from the
 * home screen. The first tab must rank Bob, and the second must rank Ann but not Bob. ranks
 * searches both places a page keeps customers, its rankList and its three top-user fields, because
 * a customer in a top spot need not be in rankList. A top field that is null is skipped.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertFalse;

import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.model.RankCustomer;
import support.AppTestCase;
import support.Steps;

/** The rank lists, opened from the home screen. */
public class RankActivityTest extends AppTestCase {

    private static boolean ranks(RankFragment page, Account account) {
        // Copied so that adding the top users leaves the page's own list unchanged.
        List<RankCustomer> shown = new ArrayList<>(page.rankList);
        for (RankCustomer top : new RankCustomer[] {page.topUser1, page.topUser2, page.topUser3}) {
            if (top != null) {
                shown.add(top);
            }
        }
        for (RankCustomer customer : shown) {
            if (customer.customerId.equals(account.customerId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rankListsShowGiverAndReceiverOfGifts() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        backend().credit(bob.customerId, 600);
        as(bob, () -> api.sendGift(ann.customerId, "6").compose(RxUtil.handleResult()).blockingFirst());
        MainActivity main = startLoggedIn(bob);

        click(main, R.id.iv_rank);

        RankActivity rank = (RankActivity) next(main);
        RankFragment spent = rank.fragments.get(0);
        waitUntil("giver ranked", () -> ranks(spent, bob));
        // The second page is read only after its tab is clicked, and its ranking is then polled
        // until Ann appears.
        Steps.clickTab(rank.mRankTabs, 1);
        RankFragment charm = rank.fragments.get(1);
        waitUntil("receiver ranked", () -> ranks(charm, ann));
        assertFalse(ranks(charm, bob));
    }
}
