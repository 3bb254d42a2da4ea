/*
 * Reacts to each emission of a match fragment stream and ignores the emitted value. When the tab
 * layout exists and is hidden, it sets the action and path types, requests recording permissions
 * and clears matchFound.
 */
package app.live.video;

import android.widget.FrameLayout;

import com.solnora.live.ui.video.MatchFragment2;

public class MatchFragmentConsumer implements io.reactivex.functions.Consumer {
    public final MatchFragment2 fragment;

    public MatchFragmentConsumer(MatchFragment2 matchFragment2) {
        this.fragment = matchFragment2;
    }

    @Override
    public void accept(Object obj) {
        Comparable comparable = (Comparable) obj;
        this.fragment.timerDisposable.isDisposed();
        FrameLayout frameLayout = this.fragment.tabLayout;
        // 8 is View.GONE. A null tab layout, or one that is visible or invisible, leaves
        // everything unchanged.
        if (frameLayout != null && frameLayout.getVisibility() == 8) {
            MatchFragment2 matchFragment2 = this.fragment;
            matchFragment2.actionType = 1;
            matchFragment2.actionPathType = 3;
            matchFragment2.requestRecordPermissions();
            this.fragment.matchFound = false;
        }
    }
}
