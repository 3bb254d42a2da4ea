/*
 * Drives the moments feed in the main screen. Each test posts as Ann, opens the feed as Bob or as
 * Ann, acts on the first row, and then checks the screen and the server through the API. openFeed
 * stores the MainActivity in main, which openComments, the popup lookups and the gift rank screen
 * all need, so every test calls it first. row turns a moment index into a recycler position. send
 * types the text, taps send and treats a cleared field as done. reviewsOf, likedBy and centerOf
 * read server state while acting as a given account.
 */
package com.solnora.live.ui.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import com.solnora.live.greendao.DaoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.model.CustomerProfile2;
import app.model.DynamicDetail;
import app.model.DynamicItem;
import app.model.DynamicListPage;
import support.AppTestCase;
import support.Steps;

/** The moments feed: likes, comments, gifts and deleting, as the feed's rows and panel do them. */
public class MomentsIndexFragmentTest extends AppTestCase {
    /**
     * Null until openFeed sets it for the current test.
     */
    private MainActivity main;

    /** Opens the moments tab as the account and waits for the feed to show the author's moment first (newest). */
    private MomentsIndexFragment openFeed(Account me, Account author) {
        main = startLoggedIn(me);
        main.onTabSelect(MainActivity.TAB_MOMENTS);
        MomentsFragment moments = (MomentsFragment) main.fragments.get(MainActivity.TAB_MOMENTS);
        waitUntil("moments tab", () -> moments.fragments.size() > 0);
        MomentsIndexFragment feed = (MomentsIndexFragment) moments.fragments.get(0);
        // The wait also needs the first row to be the author's moment, so that index 0 in every
        // test refers to that moment.
        waitUntil("feed loaded", () -> feed.pageResult != null && !feed.momentsAdapter.getData().isEmpty()
                && moment(feed, 0).customerInfoDto.customerId.equals(author.customerId));
        return feed;
    }

    private static DynamicItem moment(MomentsIndexFragment feed, int index) {
        return (DynamicItem) feed.momentsAdapter.getData().get(index);
    }

    /** The row of the feed's moment at the index (the topic header comes first). */
    private int row(MomentsIndexFragment feed, int index) {
        // With one header row, for example, moment 0 is at recycler position 1.
        return feed.momentsAdapter.getHeaderLayoutCount() + index;
    }

    private List<DynamicDetail.DynamicReviewItem> reviewsOf(Account viewer, String dynamicId) {
        // Java cannot create an array of List<...> with its type argument, so a raw one-slot array
        // carries the lambda's result out.
        List<DynamicDetail.DynamicReviewItem>[] out = new List[1];
        // Begin id "0" with page size 18 reads the first page of reviews. No test here writes more
        // than two reviews.
        as(viewer, () -> out[0] = api.getDynamicReviewList(dynamicId, "0", 18).compose(RxUtil.handleResult())
                .blockingFirst().dynamicReviewDtos);
        return out[0];
    }

    private MomentPopMsgView openComments(MomentsIndexFragment feed, int index) {
        Steps.clickRow(feed.mRecyclerMoments, row(feed, index), R.id.layout_pinglun);
        MomentPopMsgView panel = main.mMomentPopMsgView;
        // The panel lives in MainActivity, and its review data arrives after the tap, so the test
        // waits for it.
        waitUntil("comments panel", () -> panel.reviewData != null);
        return panel;
    }

    private void send(MomentPopMsgView panel, String text) {
        panel.mTrendEdit.setText(text);
        panel.mTrendTvSend.performClick();
        // A send that never clears the field makes this wait fail instead of passing silently.
        waitUntil("sent", () -> panel.mTrendEdit.getText().length() == 0);
    }

    @Test
    public void feedShowsOthersMomentAndLikeIsKept() {
        Account ann = register("Ann", 0);
        Steps.post(this, ann, "Hello from Ann", null, -1);
        Account bob = register("Bob", 1);
        MomentsIndexFragment feed = openFeed(bob, ann);
        assertEquals("Hello from Ann", moment(feed, 0).dynamicText);

        Steps.clickRow(feed.mRecyclerMoments, row(feed, 0), R.id.layout_item_like);

        waitUntil("like shown", () -> moment(feed, 0).likeCount == 1);
        // likedBy asks the server for Bob's liked moments, so the like is checked beyond the
        // feed's own count.
        assertEquals(1, likedBy(bob).size());
    }

    private List<DynamicItem> likedBy(Account account) {
        List<DynamicItem>[] liked = new List[1];
        as(account, () -> liked[0] = api.service.getDynamicList(api.buildRequestBody("dynamic/v2/list/like", "{}"))
                .compose(RxUtil.<DynamicListPage>handleResult()).blockingFirst().dynamics);
        return liked[0];
    }

    @Test
    public void firstCommentIsSaved() {
        Account ann = register("Ann", 0);
        Steps.post(this, ann, "Hello from Ann", null, -1);
        Account bob = register("Bob", 1);
        MomentsIndexFragment feed = openFeed(bob, ann);
        String id = moment(feed, 0).dynamicId;
        MomentPopMsgView panel = openComments(feed, 0);

        send(panel, "Nice one");

        List<DynamicDetail.DynamicReviewItem> reviews = reviewsOf(ann, id);
        assertEquals(1, reviews.size());
        assertEquals("Nice one", reviews.get(0).reviewText);
        // A top-level comment has parentId "0".
        assertEquals("0", reviews.get(0).parentId);
    }

    @Test
    public void replyToCommentAnswersIt() {
        Account ann = register("Ann", 0);
        Steps.post(this, ann, "Hello from Ann", null, -1);
        Account bob = register("Bob", 1);
        MomentsIndexFragment feed = openFeed(bob, ann);
        String id = moment(feed, 0).dynamicId;
        MomentPopMsgView panel = openComments(feed, 0);
        send(panel, "Nice one");
        // Reloading the panel lists the comment just sent so that its row can be tapped.
        panel.loadData(true);
        waitUntil("comment listed", () -> panel.commentsAdapter.getData().size() == 1);

        // The first comment sits right after the panel's header rows. Tapping its text starts a
        // reply, and the 400 ms advance lets delayed work run before the reply is typed.
        Steps.clickRow(panel.mRecyclerMsgMoment, panel.commentsAdapter.getHeaderLayoutCount(), R.id.tv_content);
        advance(Duration.ofMillis(400));
        send(panel, "Thanks");

        List<DynamicDetail.DynamicReviewItem> reviews = reviewsOf(ann, id);
        assertEquals(2, reviews.size());
        // The review list is newest first, so the reply is at 0 and its parentId is the id of the
        // first comment at 1.
        assertEquals("Thanks", reviews.get(0).reviewText);
        assertEquals(reviews.get(1).reviewId, reviews.get(0).parentId);
    }

    @Test
    public void giftOnMomentMovesCoinsAndShowsInGiftRank() {
        Account ann = register("Ann", 0);
        Steps.post(this, ann, "Hello from Ann", null, -1);
        Account bob = register("Bob", 1);
        backend().credit(bob.customerId, 100);
        MomentsIndexFragment feed = openFeed(bob, ann);
        Steps.clickRow(feed.mRecyclerMoments, row(feed, 0), R.id.layout_item_gift);
        if (feed.giftStoreDialog == null) {
            // The first tap only fetches the gifts when none are kept yet.
            waitUntil("gifts kept", () -> !DaoManager.getAllGift().isEmpty());
            Steps.clickRow(feed.mRecyclerMoments, row(feed, 0), R.id.layout_item_gift);
        }

        // Sends whatever gift the dialog has selected.
        feed.giftStoreDialog.findViewById(R.id.btn_gift_send).performClick();

        waitUntil("coins moved", () -> centerOf(bob).rechargeBal < 100);
        // The coins that leave Bob must reach Ann in full: if Bob drops from 100 to 40, Ann's
        // gains must be 60.
        assertEquals(100 - centerOf(bob).rechargeBal, centerOf(ann).gainsBal, 0);
        MomentPopMsgView panel = openComments(feed, 0);
        // The gift count in the comments panel opens the gift rank screen, which is started from
        // main.
        panel.mTvGiftCount.performClick();
        MomentGiftRankActivity rank = (MomentGiftRankActivity) next(main);
        waitUntil("rank loaded", () -> rank.rankData != null);
        assertEquals(1, rank.rankData.list.size());
        assertEquals(bob.customerId, rank.rankData.list.get(0).customerCommonViewDto.customerId);
    }

    private CustomerProfile2 centerOf(Account account) {
        CustomerProfile2[] profile = new CustomerProfile2[1];
        as(account, () -> profile[0] = api.getCustomerCenter().compose(RxUtil.handleResult()).blockingFirst());
        return profile[0];
    }

    @Test
    public void deleteOwnMomentRemovesIt() {
        Account ann = register("Ann", 0);
        Steps.post(this, ann, "Mine", null, -1);
        MomentsIndexFragment feed = openFeed(ann, ann);
        String id = moment(feed, 0).dynamicId;

        Steps.clickRow(feed.mRecyclerMoments, row(feed, 0), R.id.iv_more);
        BottomListPopupView menu = Steps.popup(main, BottomListPopupView.class);
        // Taps the first entry of the more menu, then accepts the confirm popup that follows.
        Steps.clickRow(menu.recyclerView, 0, 0);
        Steps.popup(main, ConfirmPopupView.class).tv_confirm.performClick();

        // The row counts as removed when the feed is empty or its first row has another id.
        waitUntil("row removed", () -> feed.momentsAdapter.getData().isEmpty() || !moment(feed, 0).dynamicId.equals(id));
        // The server's list of Ann's own moments must be empty too, not only the feed.
        as(ann, () -> assertTrue(api.getOwnDynamicList("0", ann.customerId).compose(RxUtil.handleResult())
                .blockingFirst().dynamics.isEmpty()));
    }

    @Test
    public void secondLikeTakesItBack() {
        Account ann = register("Ann", 0);
        Steps.post(this, ann, "Hello from Ann", null, -1);
        Account bob = register("Bob", 1);
        MomentsIndexFragment feed = openFeed(bob, ann);
        Steps.clickRow(feed.mRecyclerMoments, row(feed, 0), R.id.layout_item_like);
        waitUntil("liked", () -> moment(feed, 0).likeMySelf);

        Steps.clickRow(feed.mRecyclerMoments, row(feed, 0), R.id.layout_item_like);

        // Both the flag and the count have to return to their state before the first like.
        waitUntil("like taken back", () -> !moment(feed, 0).likeMySelf && moment(feed, 0).likeCount == 0);
        assertTrue(likedBy(bob).isEmpty());
    }

    @Test
    public void blankCommentIsNotSent() {
        Account ann = register("Ann", 0);
        Steps.post(this, ann, "Hello from Ann", null, -1);
        MomentsIndexFragment feed = openFeed(register("Bob", 1), ann);
        String id = moment(feed, 0).dynamicId;
        MomentPopMsgView panel = openComments(feed, 0);

        panel.mTrendEdit.setText("   ");
        panel.mTrendTvSend.performClick();

        // The f6 toast shows at once for a blank text. waitIdle then lets any request still
        // pending finish before the server is asked whether a review was saved.
        assertEquals(main.getString(R.string.f6), ShadowToast.getTextOfLatestToast());
        waitIdle();
        assertTrue(reviewsOf(ann, id).isEmpty());
    }

    @Test
    public void scrollingToTheEndListsTheLastPageToo() {
        Account ann = register("Ann", 0);
        for (int i = 0; i < 21; i++) {
            Steps.post(this, ann, "Moment " + i, null, -1);
        }
        Account bob = register("Bob", 1);
        MomentsIndexFragment feed = openFeed(bob, ann);
        List<DynamicItem>[] all = new List[1];
        // The whole feed is read in one page, with page size 100000 and the feed's own
        // countryCode. This gives the count and the last id the scrolled feed must reach.
        as(bob, () -> all[0] = api.service.getDynamicList(api.buildRequestBody("dynamic/list/all/oversea",
                "{\"beginId\":\"0\",\"pageSize\":100000,\"countryCode\":\"" + feed.countryCode + "\"}"))
                .compose(RxUtil.<DynamicListPage>handleResult()).blockingFirst().dynamics);

        // Each load-more asks for the page after the last row, as scrolling to the end does.
        while (feed.momentsAdapter.getData().size() < all[0].size()) {
            // Taken each round, so the wait needs growth past this round's size. A load-more that
            // adds nothing fails the wait instead of looping forever.
            int shown = feed.momentsAdapter.getData().size();
            feed.onLoadMoreRequested();
            waitUntil("next page listed", () -> feed.momentsAdapter.getData().size() > shown);
        }

        int last = all[0].size() - 1;
        assertEquals(last + 1, feed.momentsAdapter.getData().size());
        // The last row must be the same moment as the server's last, so the final page was
        // appended in order.
        assertEquals(all[0].get(last).dynamicId, moment(feed, last).dynamicId);
    }
}
