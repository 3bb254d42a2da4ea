/*
 * Tests the one-to-one and team chat screen through the ChatTestCase helpers. openChat logs in and
 * opens the chat, send types a text and taps send, and storeOf logs the IM in as another account
 * to read what reached that account's store. The tests cover texts, a refusal from a blocked chat,
 * a team chat opened from the Messages tab, hold-to-record voice released on and off the button,
 * video invites with and without coins, deleting a message, and a gift row.
 */
package com.solnora.live.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.video.LiveChatActivity;
import com.solnora.live.util.dialog.RechargePopView;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** A one-to-one chat, opened as the homepage and the Messages tab open it. */
public class ChatActivityTest extends ChatTestCase {
    private static final SessionTypeEnum P2P = SessionTypeEnum.P2P;

    @Test
    public void twoTextsReachTheOtherAccountsStore() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        // Bob is the sender, and the chat's session is Ann's id.
        ChatActivity chat = openChat(bob, ann.customerId, P2P);

        send(chat, "Hello Ann");
        send(chat, "Are you free tonight?");

        // storeOf reads Ann's copy and keeps the text messages only, so the order checked is the
        // order Ann received.
        assertEquals(Arrays.asList("Hello Ann", "Are you free tonight?"), texts(storeOf(ann, bob.customerId, P2P)));
    }

    @Test
    public void textToSomeoneWhoBlockedYouIsRefusedAndReachesNobody() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        // Ann blocks Bob on the backend before he opens the chat.
        as(ann, () -> api.addToBlackList(ann.customerId, bob.customerId).compose(RxUtil.handleResult()).blockingFirst());
        ChatActivity chat = openChat(bob, ann.customerId, P2P);

        // Sets the text and clicks directly instead of calling send, because send waits for the
        // input to empty, which a refused send never does.
        chat.mEditTextMessage.setText("Hello Ann");
        click(chat, R.id.iv_send);

        waitUntil("refusal", () -> find(chat, ConfirmPopupView.class) != null);
        assertTrue(find(chat, ConfirmPopupView.class).tv_content.getText().toString().contains("This user has blocked you"));
        // The refused text stays in the input.
        assertEquals("Hello Ann", chat.mEditTextMessage.getText().toString());
        assertTrue(texts(storeOf(ann, bob.customerId, P2P)).isEmpty());
    }

    @Test
    public void teamTextOpenedFromTheMessagesTabReachesTheMembers() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        // teamOf registers a team "t" plus Ann's id on the in-process IM server, with Bob as
        // member.
        String teamId = teamOf(ann, bob);
        MainActivity main = startLoggedIn(ann);
        MsgFragment chats = (MsgFragment) MsgMainFragmentTest.openMessagesTab(main).fragments.get(0);
        // The team is the only session, so its row is the only one.
        waitUntil("team row", () -> chats.mRcvList.getChildCount() == 1);
        chats.mRcvList.getChildAt(0).performClick();
        ChatActivity chat = (ChatActivity) next(main);
        // Sending waits for the member role to load, since teamRole is 0 until then.
        waitUntil("member role", () -> chat.teamRole != 0);

        send(chat, "Hello owls");

        // Reads Bob's store under the team id and Team type, because team messages are kept per
        // team.
        assertEquals(Arrays.asList("Hello owls"), texts(storeOf(bob, teamId, SessionTypeEnum.Team)));
    }

    /** Switches to voice, holds the record button for 3 s and lets go dy pixels below where it was pressed. */
    private static void holdToRecord(ChatActivity chat, int dy) {
        click(chat, R.id.iv_audio);
        int[] at = new int[2];
        // getLocationOnScreen fills x and y, and the touches land 1 px inside the button's corner.
        chat.mBtnRec.getLocationOnScreen(at);
        long down = SystemClock.uptimeMillis();
        // The same down time is used for both events, because MotionEvent ties the events of one
        // gesture by their down time.
        chat.mBtnRec.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        // Moves the test clock forward 3 s between press and release.
        advance(Duration.ofSeconds(3));
        // The release point is shifted by dy: 0 lets go on the press point, and -100 lets go 100
        // px above it.
        chat.mBtnRec.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                at[0] + 1, at[1] + 1 + dy, 0));
    }

    @Test
    public void voiceMessageReachesTheOtherAccount() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        ChatActivity chat = openChat(bob, ann.customerId, P2P);
        // Grants the record permission up front so no permission request stops the recording.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        holdToRecord(chat, 0);

        // chat.messages getting its first entry shows the voice was sent.
        waitUntil("voice sent", () -> !chat.messages.isEmpty());
        List<IMMessage> inAnn = storeOf(ann, bob.customerId, P2P);
        assertEquals(1, inAnn.size());
        assertEquals(MsgTypeEnum.audio, inAnn.get(0).getMsgType());
    }

    @Test
    public void voiceReleasedAboveTheButtonIsDropped() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        ChatActivity chat = openChat(bob, ann.customerId, P2P);
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // Slid up off the button before letting go.
        holdToRecord(chat, -100);
        // Lets any pending send run before asserting that none happened.
        waitIdle();

        assertTrue(chat.messages.isEmpty());
        assertTrue(storeOf(ann, bob.customerId, P2P).isEmpty());
    }

    @Test
    public void videoInviteButtonStartsTheCallScreen() {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);
        Account bob = register("Bob", 1);
        // Gives Bob 1000 coins so that the invite is not sent to recharge.
        backend().credit(bob.customerId, 1000);
        ChatActivity chat = openChat(bob, ann.customerId, P2P);
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

        click(chat, R.id.iv_video);

        LiveChatActivity call = (LiveChatActivity) next(chat);
        assertEquals(ann.customerId, call.customerId);
        // The break-call button being shown checks that the call screen is up.
        assertTrue(call.mIvBreakCall.isShown());
    }

    @Test
    public void videoInviteWithoutCoinsShowsRechargeAndBuysNothing() {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);
        Account bob = register("Bob", 1);
        // Bob gets no coins here, so the invite shows the recharge popup instead.
        ChatActivity chat = openChat(bob, ann.customerId, P2P);
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

        click(chat, R.id.iv_video);
        waitUntil("recharge popup", () -> find(chat, RechargePopView.class) != null);
        RechargePopView recharge = find(chat, RechargePopView.class);
        // Waits for product ids to load so the tap below picks a real product.
        waitUntil("products", () -> recharge.products.get(0).productId != null);
        recharge.mRecyclerView.getChildAt(0).performClick();
        waitIdle();

        // Coins stay at 0; the last argument is the allowed difference for comparing doubles.
        assertEquals(0, coinsOf(bob), 0);
        // No call was started.
        assertTrue(callsOf(bob).isEmpty());
    }

    @Test
    public void deletedMessageLeavesTheChatAndTheStore() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        ChatActivity chat = openChat(bob, ann.customerId, P2P);
        send(chat, "Hello Ann");
        send(chat, "Wrong chat, sorry");
        // Lets both sent rows lay out before the last one is picked.
        waitIdle();

        // The last child is the newest row, "Wrong chat, sorry", and a long press on its content
        // opens the message menu.
        chat.mRcvList.getChildAt(chat.mRcvList.getChildCount() - 1).findViewById(R.id.message_item_content).performLongClick();
        idle();
        choose(chat, chat.getString(R.string.uk));

        // The message must be gone from the screen's list and from Bob's own IM store.
        assertEquals(Arrays.asList("Hello Ann"), texts(chat.messages));
        assertEquals(Arrays.asList("Hello Ann"), texts(storeOf(bob, ann.customerId, P2P)));
    }

    @Test
    public void chatHoldingAGiftMessageBinds() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        // Gives Bob coins so that he can send a gift.
        backend().credit(bob.customerId, 1000);
        ChatActivity chat = openChat(bob, ann.customerId, P2P);

        click(chat, R.id.iv_gift);
        // The first tap fetches the gift list; the next opens the store.
        waitUntil("gift list", () -> !DaoManager.getAllGift().isEmpty());
        click(chat, R.id.iv_gift);
        waitUntil("gift store", () -> chat.giftDialog != null && chat.giftDialog.isShowing());
        // Keeps the selected gift's name to match it against the row later.
        String giftName = chat.giftDialog.builder.getSelectedGift().getShowGiftName();
        chat.giftDialog.findViewById(R.id.btn_gift_send).performClick();

        // rowText returns null until a row shows a visible pay-info view.
        waitUntil("gift row", () -> rowText(chat, R.id.tv_pay_info) != null);
        assertTrue(rowText(chat, R.id.tv_pay_info).contains(giftName));
    }
}
