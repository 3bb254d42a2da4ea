/*
 * Subscriber that discards every emitted value; its constructor argument is neither stored nor
 * read.
 */
package app.me.callback;

import app.net.BasePresenter;

public class EmptyPrizeObserver extends BasePresenter<Object> {
    public EmptyPrizeObserver(PrizeRulesObserver prizeRulesObserver) {
    }

    @Override
    public void onNext(Object obj) {
    }
}
