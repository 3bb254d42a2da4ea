/*
 * Posts two moments as Ann and one as Cid, then, logged in as Bob, opens Ann's homepage and the
 * moments page it links to. The page must list only Ann's two moments, newest first. Cid's post is
 * there to show that other authors are left out. The test waits for the homepage bean before it
 * clicks the moments entry.
 */
package com.solnora.live.ui.moment;

import static org.junit.Assert.assertEquals;

import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.ui.me.HomepageActivity;

import org.junit.Test;

import app.model.DynamicItem;
import support.AppTestCase;
import support.Steps;

/** A user's moments page, opened from the user's homepage. */
public class CustomerMomentActivityTest extends AppTestCase {

    @Test
    public void userMomentsPageListsThatUsersMoments() {
        Account ann = register("Ann", 0);
        Steps.post(this, ann, "First of Ann", null, -1);
        Steps.post(this, ann, "Second of Ann", null, -1);
        Steps.post(this, register("Cid", 0), "Not Ann's", null, -1);
        MainActivity main = startLoggedIn(register("Bob", 1));
        HomepageActivity.startWithChat(main, ann.customerId, false);
        HomepageActivity homepage = (HomepageActivity) next(main);
        waitUntil("homepage loaded", () -> homepage.homePageBean != null);

        click(homepage, R.id.view_moments_click);

        CustomerMomentActivity page = (CustomerMomentActivity) next(homepage);
        waitUntil("moments listed", () -> !page.momentsAdapter.getData().isEmpty());
        assertEquals(2, page.momentsAdapter.getData().size());
        assertEquals("Second of Ann", ((DynamicItem) page.momentsAdapter.getData().get(0)).dynamicText);
        assertEquals("First of Ann", ((DynamicItem) page.momentsAdapter.getData().get(1)).dynamicText);
    }
}
