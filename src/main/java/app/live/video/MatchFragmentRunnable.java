/*
 * Deferred task that restarts matching on MatchFragment2 when a refresh is pending. It sets
 * actionType to 2 and calls startMatch with the fragment's current actionPathType; the pending
 * flag is not cleared here.
 */
package app.live.video;

import com.solnora.live.ui.video.MatchFragment2;

public class MatchFragmentRunnable implements Runnable {
    public final MatchFragment2 fragment;

    public MatchFragmentRunnable(MatchFragment2 matchFragment2) {
        this.fragment = matchFragment2;
    }

    @Override // java.lang.Runnable
    public void run() {
        MatchFragment2 matchFragment2 = this.fragment;
        if (matchFragment2.pendingRefresh) {
            matchFragment2.actionType = 2;
            matchFragment2.startMatch(2, matchFragment2.actionPathType);
        }
    }
}
