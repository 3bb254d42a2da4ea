/*
 * Wraps a single boolean isFollow passed to its constructor.
 */
package app.model2;

public class FollowState {
    public boolean isFollow;
    public FollowState(boolean isFollow){
        this.isFollow = isFollow;
    }
}
