/*
 * Adapts a Runnable to an RxJava Consumer of Long. It runs the Runnable on each value and does
 * nothing when the action is null.
 */
package app.util;

public class RunnableConsumer implements io.reactivex.functions.Consumer<Long> {
    public final Runnable action;

    public RunnableConsumer(DataSourceHolder holder, Runnable action) {
        this.action = action;
    }

    @Override
    public void accept(Long o) {
        if (action != null) {
            action.run();
        }
    }
}
