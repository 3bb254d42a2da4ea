/*
 * Checks the received-gifts list. A credited account sends the first gift of the cached catalogue
 * twice to another account through the API. The receiver opens the list from their own homepage,
 * and the loop reads the count shown for that gift's id.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;

import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.ReceiveGiftAdapter;

import org.junit.Test;

import app.model.GiftList;
import app.model.MenuItem;

/** The gifts a user received, opened from her own homepage. */
public class HomeGiftActivityTest extends MeTestCase {

    @Test
    public void receivedGiftsShowHowManyOfEachArrived() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        // Credits the sender 1000 before the two sends.
        backend().credit(bob.customerId, 1000);
        // The list shows the gifts of the catalogue cached on the phone, as the gift dialogs cache it.
        api.fetchGifts();
        waitUntil("gift catalogue", () -> !DaoManager.getAllGift().isEmpty());
        AppGiftBean gift = DaoManager.getAllGift().get(0);
        // Both sends block until answered, so the backend has counted them before the homepage
        // opens.
        as(bob, () -> {
            api.sendGift(ann.customerId, gift.giftId).compose(RxUtil.handleResult()).blockingFirst();
            api.sendGift(ann.customerId, gift.giftId).compose(RxUtil.handleResult()).blockingFirst();
        });
        MeFragment2 me = openMe(ann);
        tapMenu(me.mRecyclerBox, MenuItem.TYPE_BB_HOME);
        HomepageActivity homepage = (HomepageActivity) next(me.activity);
        waitUntil("homepage loaded", () -> homepage.homePageBean != null);

        click(homepage, R.id.view_gift_click);

        HomeGiftActivity gifts = (HomeGiftActivity) next(homepage);
        waitUntil("gifts", () -> gifts.mRecyclerGift.getAdapter() != null);
        // -1 marks a gift missing from the list, so a missing row fails the count check instead of
        // passing as zero.
        int received = -1;
        for (Object item : ((ReceiveGiftAdapter) gifts.mRecyclerGift.getAdapter()).getData()) {
            // Rows are matched by giftId; if several matched, the last one's giftNum would count.
            if (gift.giftId.equals(((GiftList.GiftItem) item).giftId)) {
                received = ((GiftList.GiftItem) item).giftNum;
            }
        }
        assertEquals(2, received);
    }
}
