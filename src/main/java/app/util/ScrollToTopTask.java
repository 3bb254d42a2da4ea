/*
 * Runnable that scrolls a RecyclerView back to its first item, jumping near the top before a
 * smooth scroll when the list is far down.
 */
package app.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollToTopTask implements Runnable {
    public final RecyclerView recyclerView;

    public ScrollToTopTask(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        // The layout manager must be a LinearLayoutManager or a subclass; a null manager means
        // nothing happens.
        LinearLayoutManager mLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        if (mLayoutManager != null) {
            // Past position 8 the list first jumps to 8, so the smooth scroll covers at most eight
            // items, and the smooth scroll runs after the 100 ms delay.
            if(mLayoutManager.findFirstVisibleItemPosition() > 8) {
                recyclerView.scrollToPosition(8);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                },100);
            } else {
                recyclerView.smoothScrollToPosition(0);
            }
        }
    }
}
