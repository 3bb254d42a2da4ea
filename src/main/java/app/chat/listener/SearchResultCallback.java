/*
 * Appends the results of an NIM message search to SearchMsgActivity's list and refreshes the
 * adapter.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.SearchMsgActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class SearchResultCallback extends RequestCallbackWrapper<List<IMMessage>> {

    public final SearchMsgActivity activity;

    public SearchResultCallback(SearchMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, List<IMMessage> result, Throwable exception) {
        // Results that arrive after the activity is destroyed, or while its list view is null, are
        // dropped.
        if (activity.isDestroyed() || activity.mRcvList == null) {
            return;
        }

        if (result == null || result.size() <= 0) {
            return;
        }

        // Results are appended to earlier entries, and the result code is not checked.
        activity.messages.addAll(result);
        activity.adapter.notifyDataSetChanged();
    }
}
