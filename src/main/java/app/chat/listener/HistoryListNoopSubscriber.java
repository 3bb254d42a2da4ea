/*
 * Subscriber whose onNext discards every result. Only the context is passed to the base presenter;
 * the fragment argument is not kept.
 */
package app.chat.listener;

import android.content.Context;

import app.net.BasePresenter;
import com.solnora.live.ui.msg.HistoryListFragment;

public class HistoryListNoopSubscriber extends BasePresenter<Object> {
    public HistoryListNoopSubscriber(HistoryListFragment historyListFragment, Context context) {
        super(context);
    }

    @Override
    public void onNext(Object t) {

    }
}
