/*
 * Tests another user's homepage, opened with HomepageActivity.startWithChat from the logged-in
 * main activity. It covers follow, gifts, video call, report, remark and block. listOf and
 * centerOf read outcomes back through the app's own API as a given account: the follow or black
 * list named by the operation, and the balances. chooseFromMore taps a more-menu entry by index,
 * so the tests rely on the order remark, then block or unblock, then report.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.util.dialog.RechargePopView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.model.CustomerProfile2;
import app.model.FriendInfo;
import app.model.FriendListPage;
import app.util.AppGlobals;
import support.AppTestCase;
import support.DeviceMedia;
import support.Steps;

/** Another user's homepage, opened as the lists open it. */
public class HomepageActivityTest extends AppTestCase {

    private HomepageActivity openHomepageOf(Account other, Account me) {
        MainActivity main = startLoggedIn(me);
        // startWithChat only starts the screen; next picks it up, and the wait covers the page
        // data loading asynchronously.
        HomepageActivity.startWithChat(main, other.customerId, false);
        HomepageActivity homepage = (HomepageActivity) next(main);
        waitUntil("homepage loaded", () -> homepage.homePageBean != null);
        return homepage;
    }

    /** Opens the homepage's more menu and taps the entry at the index; gives the menu's entries. */
    private String[] chooseFromMore(HomepageActivity homepage, int index) {
        // The menu is opened only once the info fragment holds the profile.
        waitUntil("profile shown", () -> homepage.infoFragment != null && homepage.infoFragment.homePageBean != null);
        click(homepage, R.id.iv_right_more);
        BottomListPopupView menu = Steps.popup(homepage, BottomListPopupView.class);
        Steps.clickRow(menu.recyclerView, index, 0);
        // Gives back the menu's labels so callers can check which entry index 1 was.
        return menu.data;
    }

    private List<FriendInfo> listOf(Account account, String operation) {
        FriendListPage[] page = new FriendListPage[1];
        // beginId 0 asks for the first page; the operation path decides which list the page
        // carries.
        as(account, () -> page[0] = api.service.getFriendList(api.buildRequestBody(operation, "{\"beginId\":0}"))
                .compose(RxUtil.<FriendListPage>handleResult()).blockingFirst());
        // Picks the field by the path's ending: Follows gives followList, Fans gives fansList, and
        // anything else gives blackList.
        return operation.endsWith("Follows") ? page[0].followList
                : operation.endsWith("Fans") ? page[0].fansList : page[0].blackList;
    }

    private CustomerProfile2 centerOf(Account account) {
        CustomerProfile2[] profile = new CustomerProfile2[1];
        as(account, () -> profile[0] = api.getCustomerCenter().compose(RxUtil.handleResult()).blockingFirst());
        return profile[0];
    }

    @Test
    public void homepageOpensAndStaysUp() {
        Account ann = register("Ann", 0);
        HomepageActivity homepage = openHomepageOf(ann, register("Bob", 1));

        waitUntil("gift animation", () -> homepage.mIvSendGift.getComposition() != null);
        // Two seconds more on the clock let the gift animation run; the screen must still be open
        // afterwards.
        advance(Duration.ofSeconds(2));

        assertFalse(homepage.isFinishing());
    }

    @Test
    public void videoCallWithoutCoinsOpensRechargePopup() {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);
        HomepageActivity homepage = openHomepageOf(ann, register("Bob", 1));
        shadowOf(homepage.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

        click(homepage, R.id.ll_chat_video);
        ConfirmPopupView fee = find(homepage, ConfirmPopupView.class);
        // A fee confirmation may or may not appear; when it does, it is confirmed so the flow goes
        // on to the recharge check.
        if (fee != null) {
            fee.tv_confirm.performClick();
        }

        waitUntil("recharge popup", () -> find(homepage, RechargePopView.class) != null);
        assertNotNull(find(homepage, RechargePopView.class));
    }

    @Test
    public void followThenUnfollow() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        HomepageActivity homepage = openHomepageOf(ann, bob);
        waitUntil("profile shown", () -> homepage.infoFragment != null && homepage.infoFragment.homePageBean != null);

        click(homepage, R.id.iv_add_follow);
        // relation becomes 1 after the first tap and 0 after the second, and the backend follow
        // list is checked each time.
        waitUntil("followed", () -> homepage.infoFragment.homePageBean.relation == 1);
        assertEquals(ann.customerId, listOf(bob, "customer/findMyFollows").get(0).customerId);

        click(homepage, R.id.iv_add_follow);
        waitUntil("unfollowed", () -> homepage.infoFragment.homePageBean.relation == 0);
        assertTrue(listOf(bob, "customer/findMyFollows").isEmpty());
    }

    /** Opens the gift store from the homepage and sends the gift it offers first. */
    private static void sendFirstGift(HomepageActivity homepage) {
        click(homepage, R.id.ll_gift);
        if (homepage.giftStoreDialog == null) {
            // The first tap only fetches the gifts when none are kept yet.
            waitUntil("gifts kept", () -> !DaoManager.getAllGift().isEmpty());
            click(homepage, R.id.ll_gift);
        }
        // Sends whatever gift the store offers first, so the tests check coin movement rather than
        // a set price.
        homepage.giftStoreDialog.findViewById(R.id.btn_gift_send).performClick();
    }

    @Test
    public void giftMovesCoins() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        backend().credit(bob.customerId, 100);
        HomepageActivity homepage = openHomepageOf(ann, bob);

        sendFirstGift(homepage);

        // The sender starts at 100, so any drop below it means the send was charged.
        waitUntil("coins moved", () -> centerOf(bob).rechargeBal < 100);
        // What the sender lost must equal what the receiver gained, e.g. 100 down to 90 gives the
        // receiver 10; the zero delta makes the double comparison exact.
        assertEquals(100 - centerOf(bob).rechargeBal, centerOf(ann).gainsBal, 0);
    }

    @Test
    public void reportWithReasonAndScreenshotIsKept() {
        Account ann = register("Ann", 0);
        HomepageActivity homepage = openHomepageOf(ann, register("Bob", 1));
        chooseFromMore(homepage, 2);
        ReportActivity report = (ReportActivity) next(homepage);
        waitUntil("reasons", () -> report.mFlowLayout.getChildCount() > 0);

        // Picks the reason at index 1, later matched against accusationTypes at the same index.
        report.mFlowLayout.getChildAt(1).performClick();
        Steps.clickRow(report.mComplainRecycler, 0, R.id.item_album_iv);
        DeviceMedia.answerPicker(report, DeviceMedia.newPhoto(report, "shot.png"));
        click(report, R.id.btn_save);
        // The popup is awaited as the sign the report was sent; only then is the backend read.
        Steps.popup(report, ConfirmPopupView.class);

        // Each stored report is a list holding the reason first and the screenshot URL second.
        List<List<String>> reports = backend().reportsAbout(ann.customerId);
        assertEquals(1, reports.size());
        assertEquals(report.accusationTypes.get(1), reports.get(0).get(0));
        assertTrue(reports.get(0).get(1).startsWith(backend().baseUrl()));
    }

    @Test
    public void remarkIsShownForTheUser() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        HomepageActivity homepage = openHomepageOf(ann, bob);
        chooseFromMore(homepage, 0);
        InputConfirmPopupView input = Steps.popup(homepage, InputConfirmPopupView.class);

        input.getEditText().setText("Annie");
        input.tv_confirm.performClick();

        waitUntil("remark shown", () -> "Annie".equals(homepage.infoFragment.mTvNickname.getText().toString()));
        // The remark is kept for the viewer: the info fetched as that account carries it as the
        // nickname.
        as(bob, () -> assertEquals("Annie", api.getCustomerInfo(ann.customerId).compose(RxUtil.handleResult())
                .blockingFirst().baseInfo.nickName));
    }

    @Test
    public void blockFromMenuPutsUserOnBlackList() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        HomepageActivity homepage = openHomepageOf(ann, bob);

        String[] menu = chooseFromMore(homepage, 1);

        // Before any block, index 1 reads Block, and tapping it puts the user on the black list.
        assertEquals("Block", menu[1]);
        waitUntil("blocked", () -> !listOf(bob, "customer/findMyBlackList").isEmpty());
        assertEquals(ann.customerId, listOf(bob, "customer/findMyBlackList").get(0).customerId);
    }

    @Test
    public void giftWithoutCoinsOpensRechargeAndMovesNothing() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        HomepageActivity homepage = openHomepageOf(ann, bob);

        sendFirstGift(homepage);

        // Without credit, the send opens the recharge popup instead, and the receiver gains
        // nothing.
        Steps.popup(homepage, RechargePopView.class);
        assertEquals(0, centerOf(ann).gainsBal, 0);
    }

    @Test
    public void reportNeedsReasonAndScreenshot() {
        Account ann = register("Ann", 0);
        HomepageActivity homepage = openHomepageOf(ann, register("Bob", 1));
        chooseFromMore(homepage, 2);
        ReportActivity report = (ReportActivity) next(homepage);
        waitUntil("reasons", () -> report.mFlowLayout.getChildCount() > 0);

        click(report, R.id.btn_save);
        // Each missing part gets its own toast: one with nothing picked, another once a reason is
        // picked but no screenshot.
        assertEquals(report.getString(R.string.bl), ShadowToast.getTextOfLatestToast());
        report.mFlowLayout.getChildAt(0).performClick();
        click(report, R.id.btn_save);
        assertEquals(report.getString(R.string.bk), ShadowToast.getTextOfLatestToast());

        waitIdle();
        // After idle, the backend holds no report and the screen is still open.
        assertTrue(backend().reportsAbout(ann.customerId).isEmpty());
        assertFalse(report.isFinishing());
    }

    @Test
    public void unblockFromMenuTakesUserOffBlackList() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        // The block is placed through the API first, so the menu opens in the blocked state.
        as(bob, () -> api.addToBlackList(AppGlobals.accessId, ann.customerId).compose(RxUtil.handleResult()).blockingFirst());
        HomepageActivity homepage = openHomepageOf(ann, bob);

        String[] menu = chooseFromMore(homepage, 1);

        // In the blocked state index 1 reads Unblock, and tapping it empties the black list.
        assertEquals("Unblock", menu[1]);
        waitUntil("unblocked", () -> listOf(bob, "customer/findMyBlackList").isEmpty());
    }
}
