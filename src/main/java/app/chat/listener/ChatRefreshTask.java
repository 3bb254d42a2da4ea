/*
 * Runnable that tells the chat adapter its data changed, so every visible row is rebound from the
 * current list.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.ChatActivity;

public class ChatRefreshTask implements Runnable {
    public final ChatActivity activity;

    public ChatRefreshTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter.notifyDataSetChanged();
    }
}
