/*
 * Exercises the video call screen for refused, cancelled, answered and blocked calls, each with a
 * certified anchor priced at 60 coins and callers credited 1000 coins. The other device is played
 * by backend calls made as that account, an in-process IM server that delivers the ring, and a
 * second RTC engine that joins the channel. Outcomes are read back through the call history and
 * coin balance of CallTestCase, so tests poll the backend's record status before asserting.
 */
package com.solnora.live.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.inprocess.InProcessServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.HomepageActivity;

import org.junit.Test;

import app.attachment.CustomAttachment;
import app.model.ReviewSummary;
import app.model.VideoCallSession;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/** The video call screen, as a call reaches it. */
public class LiveChatActivityTest extends CallTestCase {

    @Test
    public void refusedIncomingCallIsRecordedAsRefusedAndCostsNothing() {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);
        Account bob = register("Bob", 1);
        backend().credit(bob.customerId, 1000);
        MainActivity main = startLoggedIn(ann);
        // The ring arrives over IM, so the app's IM client must be logged in before the message is
        // sent.
        waitUntil("IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        // Bob's app asks for the session and rings Ann over IM.
        VideoCallSession[] call = new VideoCallSession[1];
        // The session is created as the caller, so the channel, key, token and number in the ring
        // are the backend's own.
        as(bob, () -> call[0] = api.getChannelKey(bob.customerId, ann.customerId, 1, 0)
                .compose(RxUtil.handleResult()).blockingFirst());
        // The custom "call" attachment carries the session's channel, key, token and number to the
        // callee's app, which opens the ringing screen from it.
        InProcessServer.sendMessage(bob.customerId, MessageBuilder.createCustomMessage(ann.customerId, SessionTypeEnum.P2P,
                "call", new CustomAttachment(call[0].agoraChannel, ann.customerId, call[0].agoraChannelKey,
                        call[0].sessionToken, call[0].sessionNo, 0, 0, 0, 1)));
        LiveChatActivity ringing = (LiveChatActivity) next(main);
        // The ringing screen gets time to finish its startup backend calls before the reject tap.
        waitIdle();

        click(ringing, R.id.iv_reject);

        // The record begins as "start", so the test waits for any change before asserting
        // "reject"; without this a slow reply would fail the check.
        waitUntil("call ended", () -> !"start".equals(callsOf(bob).get(0).status));
        assertEquals("reject", callsOf(bob).get(0).status);
        // A refused call bills nothing: the balance stays at the 1000 credited.
        assertEquals(1000, coinsOf(bob), 0);
        assertTrue(ringing.isFinishing());
    }

    /** The caller taps the video call button on the other user's homepage. */
    private HomepageActivity tapVideoCall(Account caller, Account callee) {
        MainActivity main = startLoggedIn(caller);
        waitUntil("IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        // Camera and microphone are granted up front so the video button leads straight to a call.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        HomepageActivity.startWithChat(main, callee.customerId, false);
        HomepageActivity homepage = (HomepageActivity) next(main);
        // The video button is tapped only after the homepage's profile has loaded into
        // homePageBean.
        waitUntil("homepage loaded", () -> homepage.homePageBean != null);
        click(homepage, R.id.ll_chat_video);
        return homepage;
    }

    /** The caller starts a video call from the other user's homepage. */
    private LiveChatActivity callFromHomepage(Account caller, Account callee) {
        HomepageActivity homepage = tapVideoCall(caller, callee);
        // The call screen opens only after the backend answers the call request, so its start
        // intent is polled for.
        waitUntil("call screen", () -> shadowOf(homepage).peekNextStartedActivity() != null);
        LiveChatActivity call = (LiveChatActivity) next(homepage);
        waitIdle();
        return call;
    }

    @Test
    public void outgoingCallCancelledBeforeAnswer() {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);
        Account bob = register("Bob", 1);
        backend().credit(bob.customerId, 1000);
        LiveChatActivity call = callFromHomepage(bob, ann);

        click(call, R.id.iv_break_call);

        // Cancellation is read from the callee's history, and its session number must match the
        // one the caller's screen held.
        waitUntil("call cancelled", () -> "cancel".equals(callsOf(ann).get(0).status));
        assertEquals(call.sessionNo, callsOf(ann).get(0).sessionNo);
        assertEquals(1000, coinsOf(bob), 0);
        assertTrue(call.isFinishing());
    }

    @Test
    public void acceptedCallChargesByTheMinuteTakesAGiftAndIsRated() throws Exception {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);
        Account bob = register("Bob", 1);
        backend().credit(bob.customerId, 1000);
        LiveChatActivity call = callFromHomepage(bob, ann);
        // Ann's app accepts: it joins the session on the backend, then the video channel.
        as(ann, () -> api.service.getVideoConfig(api.buildRequestBody("video/init",
                "{\"sessionNo\":\"" + call.sessionNo + "\"}")).compose(RxUtil.handleResult()).blockingFirst());
        // A second engine joined to the same channel with the call's key plays the answering
        // device, so the call connects and billing starts.
        RtcEngine.create(call, "other-device", new IRtcEngineEventHandler() {
        }).joinChannel(call.channelKey, call.channelName, "", 0);
        // A startTime of 1 or more shows the call is connected and being charged.
        waitUntil("first second billed", () -> call.presenter.startTime >= 1);

        click(call, R.id.iv_gift);
        // The first tap fetches the gift list into the local store; once it is stored, a second
        // tap opens the store with a gift selected.
        waitUntil("gift list", () -> !DaoManager.getAllGift().isEmpty());
        click(call, R.id.iv_gift);
        AppGiftBean gift = call.giftStoreDialog.builder.getSelectedGift();
        call.giftStoreDialog.findViewById(R.id.btn_gift_send).performClick();
        waitUntil("gift sent", () -> !call.presenter.sendingGift);
        click(call, R.id.iv_break_call);
        // Ending an answered call asks for confirmation, and the rating screen opens next.
        find(call, ConfirmPopupView.class).tv_confirm.performClick();
        LiveRateActivity rate = (LiveRateActivity) next(call);
        click(rate, R.id.btn_submit);

        waitUntil("call over", () -> "over".equals(callsOf(bob).get(0).status));
        // A call under a minute at a price of 60 costs one minute, so with a gift of 20 coins the
        // balance is 1000 - 60 - 20 = 920.
        assertEquals(1000 - 60 - Double.parseDouble(gift.giftCoins), coinsOf(bob), 0);
        waitUntil("rating kept", () -> rate.submitted);
        ReviewSummary reviews = api.service.getReviewSummary(api.buildRequestBody("video/review/list",
                "{\"beReviewCustomerId\":\"" + ann.customerId + "\"}")).compose(RxUtil.handleResult()).blockingFirst();
        // reviewTotal is a string, so the one submitted rating reads as "1".
        assertEquals("1", reviews.reviewTotal);
    }

    @Test
    public void callingSomeoneInAnotherCallIsRefused() {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);
        Account carl = register("Carl", 1);
        backend().credit(carl.customerId, 1000);
        // The third account's channel request puts the anchor in a session without any screen, so
        // the next caller finds her busy.
        as(carl, () -> api.getChannelKey(carl.customerId, ann.customerId, 1, 0).compose(RxUtil.handleResult()).blockingFirst());
        Account bob = register("Bob", 1);
        backend().credit(bob.customerId, 1000);

        HomepageActivity homepage = tapVideoCall(bob, ann);

        waitUntil("refusal", () -> find(homepage, ConfirmPopupView.class) != null);
        assertEquals("This user is in another call", find(homepage, ConfirmPopupView.class).tv_content.getText().toString());
        // No call screen started and an empty history show that the refused request made no
        // session for the caller.
        assertNull(shadowOf(homepage).peekNextStartedActivity());
        assertTrue(callsOf(bob).isEmpty());
    }
}
