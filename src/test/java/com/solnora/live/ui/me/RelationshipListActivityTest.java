/*
 * Sets up follows between four accounts through the API, then, logged in as Bob, checks the follow
 * and fan counts on the Me tab and the lists those counts open. Bob follows Ann and then Cid, and
 * Dan follows Bob, so the counts read 2 and 1. idsIn collects the customer id of each adapter row
 * in order. The following list is expected with the latest follow first.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;

import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.model.FriendInfo;
import app.util.AppGlobals;
import support.AppTestCase;

/** The following and fans lists, opened from the Me tab's counts. */
public class RelationshipListActivityTest extends AppTestCase {

    private void follow(Account follower, Account target) {
        as(follower, () -> api.addFollow(AppGlobals.accessId, target.customerId).compose(RxUtil.handleResult()).blockingFirst());
    }

    private static List<String> idsIn(RelationshipListActivity list) {
        List<String> ids = new ArrayList<>();
        for (Object item : list.adapter.getData()) {
            ids.add(((FriendInfo) item).customerId);
        }
        return ids;
    }

    @Test
    public void followingAndFansListsShowFollows() {
        Account bob = register("Bob", 1);
        Account ann = register("Ann", 0);
        Account cid = register("Cid", 0);
        Account dan = register("Dan", 0);
        follow(bob, ann);
        follow(bob, cid);
        follow(dan, bob);
        MainActivity main = startLoggedIn(bob);
        main.onTabSelect(MainActivity.TAB_ME);
        // The Me fragment is taken straight from main.fragments by its tab index, and the counts
        // are read once its userInfo has loaded.
        MeFragment2 me = (MeFragment2) main.fragments.get(MainActivity.TAB_ME);
        waitUntil("counts shown", () -> me.userInfo != null);
        assertEquals("2", me.mTvFollowNum.getText().toString());
        assertEquals("1", me.mTvFansNum.getText().toString());

        click(main, R.id.layout_follow);
        RelationshipListActivity following = (RelationshipListActivity) next(main);
        waitUntil("following listed", () -> following.adapter.getData().size() == 2);
        // Cid was followed after Ann, so Cid's row comes first.
        assertEquals(List.of(cid.customerId, ann.customerId), idsIn(following));

        // Both lists are opened from views in the main screen, and next(main) takes the screen
        // that each click started.
        click(main, R.id.layout_fans);
        RelationshipListActivity fans = (RelationshipListActivity) next(main);
        waitUntil("fans listed", () -> fans.adapter.getData().size() == 1);
        assertEquals(List.of(dan.customerId), idsIn(fans));
    }
}
