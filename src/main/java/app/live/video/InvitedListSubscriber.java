/*
 * Loads the current user's invited list into the match card screen. A non-empty result replaces
 * the contents of the activity's invitedList, and the rank adapter is told to redraw.
 */
package app.live.video;

import com.solnora.live.ui.video.MatchCardActivity;

import java.util.List;

import app.model.CustomerRegisterInfo;
import app.model.InvitedList;
import app.net.BasePresenter;

public class InvitedListSubscriber extends BasePresenter<InvitedList> {
    public final MatchCardActivity activity;

    public InvitedListSubscriber(MatchCardActivity matchCardActivity) {
        this.activity = matchCardActivity;
    }

    public void onNext(InvitedList invitedList) {
        List<CustomerRegisterInfo> list = invitedList.myInvitedList;
        // A null or empty result keeps what the screen already shows instead of clearing it.
        if (list == null || list.size() <= 0) {
            return;
        }
        this.activity.invitedList.clear();
        this.activity.invitedList.addAll(list);
        this.activity.invRankAdapter.notifyDataSetChanged();
    }
}
