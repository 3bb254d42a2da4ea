/*
 * Reloads the history list after a request succeeds. onNext sets the fragment's lastId back to 0
 * before calling loadData, so loadData sees 0 whatever value lastId held before.
 */
package app.chat.listener;

import android.content.Context;

import app.net.BasePresenter;
import com.solnora.live.ui.msg.HistoryListFragment;

public class HistoryResetSubscriber extends BasePresenter<Object> {
    public final HistoryListFragment historyFragment;

    public HistoryResetSubscriber(HistoryListFragment historyListFragment, Context context) {
        super(context);
        historyFragment = historyListFragment;
    }

    @Override
    public void onNext(Object object) {
        historyFragment.lastId = 0L;
        historyFragment.loadData();
    }
}
