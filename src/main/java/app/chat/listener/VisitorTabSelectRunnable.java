/*
 * Moves MsgMainFragment's pager to page 2, then asks the VisitorFragment at index 2 of its
 * fragment list to show its guide. The cast fails if another fragment type sits at that index.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.MsgMainFragment;
import com.solnora.live.ui.msg.VisitorFragment;

public class VisitorTabSelectRunnable implements Runnable {

    public final MsgMainFragment fragment;

    public VisitorTabSelectRunnable(MsgMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mVpMsg.setCurrentItem(2);
        ((VisitorFragment) fragment.fragments.get(2)).showGuide();
    }
}
