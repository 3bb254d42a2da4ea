/*
 * Submits feedback from the Me tab's menu and checks it on the backend. A short text is refused
 * with a toast, and two longer ones are stored for the account in the order they were sent.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;

import com.solnora.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.model.MenuItem;

/** Feedback, opened from the Me tab's menu. */
public class FeedActivityTest extends MeTestCase {

    @Test
    public void tooShortFeedbackIsRefusedAndLongerOnesAreKept() {
        Account bob = register("Bob", 1);
        MeFragment2 me = openMe(bob);
        tapMenu(me.mRecyclerSchool, MenuItem.TYPE_CLASS_FEEDBACK);
        FeedActivity feed = (FeedActivity) next(me.activity);

        feed.mEditText.setText("Too short");
        click(feed, R.id.btn_submit);
        // The refusal is checked at once, with no wait, and nothing is expected to be stored for
        // it.
        assertEquals(feed.getString(R.string.t8), ShadowToast.getTextOfLatestToast());
        feed.mEditText.setText("The video tab loads slowly");
        click(feed, R.id.btn_submit);
        // Waiting for the first entry before sending the second fixes their stored order.
        waitUntil("first kept", () -> backend().feedbackOf(bob.customerId).size() == 1);
        feed.mEditText.setText("Please add more languages");
        click(feed, R.id.btn_submit);

        waitUntil("second kept", () -> backend().feedbackOf(bob.customerId).size() == 2);
        assertEquals(List.of("The video tab loads slowly", "Please add more languages"), backend().feedbackOf(bob.customerId));
    }
}
