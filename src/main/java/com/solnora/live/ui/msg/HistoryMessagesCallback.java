/*
 * Receives a page of stored chat history and merges it into the list held by the loader's chat
 * activity, after marking time tips and read status.
 */
package com.solnora.live.ui.msg;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;
import java.util.List;

public class HistoryMessagesCallback extends RequestCallbackWrapper<List<IMMessage>> {
    public final ChatActivity.MessageLoader owner;

    public HistoryMessagesCallback(ChatActivity.MessageLoader messageLoader) {
        super();
        this.owner = messageLoader;
    }

    @Override
    public void onResult(int code, List<IMMessage> histories, Throwable exception) {
        if (owner.chatActivity.mRcvList == null) {
            return;
        }
        if (code != 200 || exception != null || histories == null) {
            return;
        }
        if (owner.pullMode) {
            Collections.reverse(histories);
        }
        // The size is taken before the anchor is inserted, so paging counts only fetched messages:
        // 19 fetched plus the anchor still counts as 19, below the page of 20, and loading ends.
        int sz = histories.size();
        if (owner.firstLoad && owner.anchorMessage != null) {
            histories.add(0, owner.anchorMessage);
        }
        owner.chatActivity.adapter.markTimeTips(histories, true, owner.firstLoad);
        owner.chatActivity.updateReadStatus(histories);
        if (sz < 20) {
            owner.chatActivity.adapter.loadMoreEnd(histories, true);
        } else {
            owner.chatActivity.adapter.appendData(histories);
        }
        // Clearing the flag means only the first page gets the anchor message.
        owner.firstLoad = false;
    }
}
