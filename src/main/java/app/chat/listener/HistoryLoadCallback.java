/*
 * Keeps pulling older P2P history page by page. A full page of 100 messages triggers another pull
 * through NoticeActivity, anchored at the older end of that page, as long as that message is
 * within one day of the first shown message.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.NoticeActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class HistoryLoadCallback extends RequestCallbackWrapper<List<IMMessage>> {

    public final NoticeActivity activity;

    public HistoryLoadCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, List<IMMessage> result, Throwable exception) {
        if (activity.messages == null || activity.messages.size() == 0) {
            return;
        }

        // A short or null page is taken to mean that history is exhausted, so paging stops.
        if (result == null || result.size() != 100) {
            return;
        }

        IMMessage anchorMessage = result.get(result.size() - 1);
        IMMessage message = result.get(0);
        // The page order is not assumed: whichever of the first and last entries is older becomes
        // the next anchor.
        if (message.getTime() > anchorMessage.getTime()) {
            // 24 * 3600 * 1000 is one day in milliseconds, 86,400,000.
            if (activity.messages.get(0).getTime() - anchorMessage.getTime() < 24 * 3600 * 1000) {
                NoticeActivity.pullMessageHistory2(activity, anchorMessage);
            }
        } else {
            if (activity.messages.get(0).getTime() - message.getTime() < 24 * 3600 * 1000) {
                NoticeActivity.pullMessageHistory2(activity, message);
            }
        }
    }
}
