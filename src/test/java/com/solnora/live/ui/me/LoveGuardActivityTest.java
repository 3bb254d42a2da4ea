/*
 * Builds a certified anchor, has other accounts send her gifts, then opens her love or guard list
 * from her Me tab and checks what it shows. giveGift credits the sender 1000 and sends the gift
 * while acting as the sender. config reads the love and guard gift ids from the app's init data.
 * openList waits for the menu entry before tapping it, because tapMenu fails its assertion when no
 * row has that type. The three tests cover paging across 21 senders, one sender counted twice, and
 * a list with nobody on it.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.solnora.live.http.rx.RxUtil;

import org.junit.Test;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import app.model.AppConfig;
import app.model.BeWatchItem;
import app.model.MenuItem;

/** The guard and love lists of a certified user, opened from her Me tab. */
public class LoveGuardActivityTest extends MeTestCase {

    /** Each sender gives the anchor the gift once. */
    private void giveGift(Account anchor, Account sender, String giftId) {
        backend().credit(sender.customerId, 1000);
        as(sender, () -> api.sendGift(anchor.customerId, giftId).compose(RxUtil.handleResult()).blockingFirst());
    }

    private AppConfig config() {
        return api.initApp().blockingFirst().getData();
    }

    private LoveGuardActivity openList(Account anchor, int menuType) {
        MeFragment2 me = openMe(anchor);
        // The Me tab's menu can first show without this entry, so the wait polls until boxItems
        // contains an item equal to a MenuItem built with this type.
        waitUntil("full menu", () -> me.boxItems.contains(new MenuItem(menuType, "", 0)));
        tapMenu(me.mRecyclerBox, menuType);
        return (LoveGuardActivity) next(me.activity);
    }

    @Test
    public void loveListsSecondPageHoldsNoRepeats() {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);
        String love = config().loveId;
        // Twenty-one senders is one more than the 20 rows the first page is waited for, so exactly
        // one row has to arrive with the second page.
        for (int i = 0; i < 21; i++) {
            giveGift(ann, register("Fan" + i, 1), love);
        }
        LoveGuardActivity list = openList(ann, MenuItem.TYPE_BB_LOVE);
        waitUntil("first page", () -> list.items.size() == 20);

        // Scrolling to the last row asks the list for more rows. Each poll advances the clock 100
        // ms so that delayed work can run until more than 20 rows show.
        list.mRcvList.scrollToPosition(list.adapter.getItemCount() - 1);
        waitUntil("second page", () -> {
            advance(Duration.ofMillis(100));
            return list.items.size() > 20;
        });

        Set<String> senders = new HashSet<>();
        for (BeWatchItem item : list.items) {
            senders.add(item.customerCommonViewDto.customerId);
        }
        // Twenty-one rows and 21 distinct sender ids together mean the second page repeated nobody
        // from the first.
        assertEquals(21, list.items.size());
        assertEquals(21, senders.size());
    }

    @Test
    public void guardListShowsWhoSentTheGuardGiftAndHowOften() {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);
        Account bob = register("Bob", 1);
        String guard = config().guardId;
        giveGift(ann, bob, guard);
        giveGift(ann, bob, guard);

        LoveGuardActivity list = openList(ann, MenuItem.TYPE_BB_GUARD);

        waitUntil("guards", () -> list.items.size() == 1);
        assertEquals(bob.customerId, list.items.get(0).customerCommonViewDto.customerId);
        // Two sends by the same account make one row with watchNum 2, not two rows.
        assertEquals(2, list.items.get(0).watchNum);
    }

    @Test
    public void aLoveListNobodyIsOnShowsItsEmptyView() {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);

        LoveGuardActivity list = openList(ann, MenuItem.TYPE_BB_LOVE);

        waitUntil("empty view", () -> list.mLlEmptyContainer.getVisibility() == View.VISIBLE);
        assertEquals(0, list.items.size());
    }
}
