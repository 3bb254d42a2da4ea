/*
 * Posted task that redraws one chat row, shifting the message position by the adapter's fetch-more
 * view count to get the adapter position.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.ChatActivity;

import app.ui.misc.MessageListAdapter;

public class ItemChangedRunnable implements Runnable {

    public final ChatActivity activity;
    public final int position;

    public ItemChangedRunnable(ChatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (position < 0) {
            return;
        }

        MessageListAdapter adapter = activity.adapter;
        // Example: position 4 with one fetch-more view refreshes adapter item 5.
        adapter.notifyItemChanged(position + adapter.getFetchMoreViewCount());
    }
}
