/*
 * Wraps a single boolean mIsOnViewMoment passed to its constructor.
 */
package app.model2;

public class MomentViewState {
    public boolean mIsOnViewMoment;
    public MomentViewState(boolean mIsOnViewMoment) {
        this.mIsOnViewMoment = mIsOnViewMoment;
    }
}
