/*
 * Checks the add-friend search by starting the screen directly as a logged-in user, typing
 * keywords and tapping search. A known id fills friends with one entry whose row opens that user's
 * homepage, while an unknown id shows only an empty-view row.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solnora.live.R;

import org.junit.Test;

import support.AppTestCase;
import support.Steps;

/** Add friend: a search by id (started in its own mode; the app opens it from a team's info to add members). */
public class AddFriendActivityTest extends AppTestCase {

    private AddFriendActivity search(Account me, String keywords) {
        loginAs(me);
        AddFriendActivity add = start(AddFriendActivity.class, null);
        add.mEdtInput.setText(keywords);
        click(add, R.id.iv_search);
        return add;
    }

    @Test
    public void searchByIdFindsUserAndOpensHomepage() {
        Account ann = register("Ann", 0);
        AddFriendActivity add = search(register("Bob", 1), ann.customerId);

        waitUntil("found", () -> add.friends.size() == 1);
        assertEquals(ann.customerId, add.friends.get(0).customerId);
        Steps.clickRow(add.mRcvList, 0, 0);
        HomepageActivity homepage = (HomepageActivity) next(add);
        assertEquals(ann.customerId, homepage.getIntent().getStringExtra("customerId"));
    }

    @Test
    public void unknownIdShowsEmptyView() {
        AddFriendActivity add = search(register("Bob", 1), "999999999");

        // The empty view is itself row 0 of the list, so the test waits for that row, checks it
        // holds the content text view, and expects friends to stay empty.
        waitUntil("empty view", () -> Steps.row(add.mRcvList, 0) != null);
        assertNotNull(Steps.row(add.mRcvList, 0).findViewById(R.id.tv_content));
        assertEquals(0, add.friends.size());
    }
}
