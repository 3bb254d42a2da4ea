/*
 * Checks the Messages tab on the main screen, whose fragments list holds the chats, call history
 * and visitors pages at indexes 0, 1 and 2. The first test has Bob fetch Ann's customer info,
 * request a channel key toward her and send her a text through the in-process IM server; it then
 * expects one row on each page, with Bob as the contact and the visitor. The second has Bob follow
 * Ann and expects a single row in her chats list, named by a string resource.
 */
package com.solnora.live.ui.msg;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.netease.nimlib.sdk.inprocess.InProcessServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import org.junit.Test;

import support.AppTestCase;

/** The Messages tab: its chats, call history and visitors pages. */
public class MsgMainFragmentTest extends AppTestCase {

    /** Opens the Messages tab of the main screen. */
    static MsgMainFragment openMessagesTab(MainActivity main) {
        main.onTabSelect(MainActivity.TAB_MSG);
        // Lets the tab's fragment attach before it is read from main.fragments.
        waitIdle();
        return (MsgMainFragment) main.fragments.get(MainActivity.TAB_MSG);
    }

    @Test
    public void messagesTabShowsChatsCallHistoryAndVisitors() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        as(bob, () -> {
            api.getCustomerInfo(ann.customerId).blockingFirst();
            api.getChannelKey(bob.customerId, ann.customerId, 1, 0).compose(RxUtil.handleResult()).blockingFirst();
        });
        // Sends as Bob's account directly on the in-process server, with no Bob screen involved.
        InProcessServer.sendMessage(bob.customerId,
                MessageBuilder.createTextMessage(ann.customerId, SessionTypeEnum.P2P, "Hello Ann"));

        MsgMainFragment page = openMessagesTab(startLoggedIn(ann));

        MsgFragment chats = (MsgFragment) page.fragments.get(0);
        waitUntil("chat row", () -> chats.mRcvList.getChildCount() == 1);
        assertEquals(bob.customerId, chats.recentContacts.get(0).getContactId());
        // Switches the tab layout to the call history page.
        page.mTabLayout.setCurrentTab(1);
        HistoryListFragment history = (HistoryListFragment) page.fragments.get(1);
        // records is null until the history loads, so both checks are needed.
        waitUntil("call record", () -> history.records != null && history.records.size() == 1);
        page.mTabLayout.setCurrentTab(2);
        VisitorFragment visitors = (VisitorFragment) page.fragments.get(2);
        waitUntil("visitor", () -> visitors.adapter.getData().size() == 1);
        assertEquals(bob.customerId, visitors.adapter.getItem(0).customerId);
    }

    @Test
    public void noticeRowShowsInTheList() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        as(bob, () -> api.addFollow(bob.customerId, ann.customerId).compose(RxUtil.handleResult()).blockingFirst());
        MainActivity main = startLoggedIn(ann);

        MsgFragment chats = (MsgFragment) openMessagesTab(main).fragments.get(0);

        waitUntil("notice row", () -> chats.mRcvList.getChildCount() == 1);
        // Lets the row finish binding before its name is read.
        waitIdle();
        TextView name = chats.mRcvList.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals(main.getString(R.string.yq), name.getText().toString());
    }
}
