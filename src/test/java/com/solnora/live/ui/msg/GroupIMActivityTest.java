/*
 * Covers the broadcast page, where an account keeps texts and sends one to its fans. The first
 * test adds a text through the add screen, hands the add screen's result back to the page by hand,
 * sends the text to Bob as Ann's only follower, and checks both the send record and Bob's IM
 * store. The other tests put texts on the backend with addTexts and open the page with
 * openBroadcast, which waits for that many texts. With no fans a send is refused by a toast and
 * nothing is recorded, and with three texts the add button shows a confirm popup and starts no
 * screen.
 */
package com.solnora.live.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.util.dialog.GroupIMSendDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The broadcast page: texts of one's own, sent to one's fans, and the record of the sends. */
public class GroupIMActivityTest extends ChatTestCase {

    @Test
    public void addedTextSentToFansIsRecorded() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        // Bob follows Ann, which makes him her one fan.
        as(bob, () -> api.addFollow(bob.customerId, ann.customerId).compose(RxUtil.handleResult()).blockingFirst());
        MainActivity main = startLoggedIn(ann);
        main.startActivity(new Intent(main, GroupIMActivity.class));
        GroupIMActivity broadcast = (GroupIMActivity) next(main);
        // With no texts yet, the page offers to add one.
        waitUntil("add prompt", () -> find(broadcast, ConfirmPopupView.class) != null);
        // Confirming the prompt opens the add screen.
        find(broadcast, ConfirmPopupView.class).tv_confirm.performClick();
        GroupMsgAddActivity add = (GroupMsgAddActivity) next(broadcast);
        add.mEditText.setText("Good evening, everyone");
        click(add, R.id.btn_submit);
        // Submitting asks for confirmation before the text is added.
        find(add, ConfirmPopupView.class).tv_confirm.performClick();
        waitUntil("text added", add::isFinishing);
        // Robolectric does not send activity results back by itself, so the add screen's result
        // code is given to the page for the intent it started.
        shadowOf(broadcast).receiveResult(shadowOf(broadcast).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), null);
        // The page lists the new text after handling the result.
        waitUntil("text listed", () -> broadcast.contentList.size() == 1);

        // Skips the adapter's header views to reach the first text row.
        broadcast.mRcvGroupIm.getChildAt(broadcast.adapter.getHeaderLayoutCount())
                .findViewById(R.id.btn_send_msg).performClick();
        idle();
        find(broadcast, GroupIMSendDialog.class).findViewById(R.id.btn_send_fans).performClick();
        waitIdle();
        click(broadcast, R.id.btn_view_history);
        GroupIMRecordActivity records = (GroupIMRecordActivity) next(broadcast);

        waitUntil("send recorded", () -> records.records.size() == 1);
        assertEquals("Good evening, everyone", records.records.get(0).contentText);
        // sendTargetNum is a string, and "1" counts Bob as the only fan.
        assertEquals("1", records.records.get(0).sendTargetNum);
        assertEquals(Arrays.asList("Good evening, everyone"), texts(storeOf(bob, ann.customerId,
                SessionTypeEnum.P2P)));
    }

    /** Texts the account adds on the backend, as the add screen submits them. */
    private void addTexts(Account account, String... texts) {
        as(account, () -> {
            for (String text : texts) {
                // Each text is placed inside the JSON body as it is, the way the add screen
                // submits it.
                api.service.postNoResult(api.buildPostBody("groupIm/contentReview", "{\"contentText\":\"" + text + "\"}"))
                        .compose(RxUtil.handleResult()).blockingFirst();
            }
        });
    }

    private GroupIMActivity openBroadcast(Account account, int texts) {
        MainActivity main = startLoggedIn(account);
        main.startActivity(new Intent(main, GroupIMActivity.class));
        GroupIMActivity broadcast = (GroupIMActivity) next(main);
        // Waits for exactly the expected number of texts, so each test starts from a known list.
        waitUntil("texts listed", () -> broadcast.contentList.size() == texts);
        return broadcast;
    }

    @Test
    public void sendingToFansWithoutFansIsRefusedAndNotRecorded() {
        Account ann = register("Ann", 0);
        addTexts(ann, "Good evening, everyone");
        GroupIMActivity broadcast = openBroadcast(ann, 1);

        broadcast.mRcvGroupIm.getChildAt(broadcast.adapter.getHeaderLayoutCount())
                .findViewById(R.id.btn_send_msg).performClick();
        idle();
        find(broadcast, GroupIMSendDialog.class).findViewById(R.id.btn_send_fans).performClick();

        // Compares the latest toast with the literal refusal text.
        waitUntil("refusal", () -> "You have no fans yet".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's record list for Ann is empty, so the refused send left no record.
        as(ann, () -> assertEquals(0, api.service.getRecordList(api.buildRequestBody("groupIm/recordList",
                "{\"beginId\":\"0\"}")).compose(RxUtil.handleResult()).blockingFirst().totalCount));
    }

    @Test
    public void aFourthTextIsRefused() {
        Account ann = register("Ann", 0);
        addTexts(ann, "One", "Two", "Three");
        GroupIMActivity broadcast = openBroadcast(ann, 3);

        // Ann already has three texts when she taps the add button.
        click(broadcast, R.id.tv_right);

        assertEquals(broadcast.getString(R.string.or), find(broadcast, ConfirmPopupView.class).tv_content.getText().toString());
        // peekNextStartedActivity returning null shows that the add screen was not started.
        assertNull(shadowOf(broadcast).peekNextStartedActivity());
    }
}
