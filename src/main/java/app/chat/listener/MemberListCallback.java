/*
 * Handles the reply to a team member request from the member list screen. Code 200 is treated as
 * success and triggers a fresh loadMembers on the screen. Any other code opens a confirm dialog
 * showing the code, for example CODE:404, and leaves the list as it was.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.TeamMemberListActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.Comparator;
import java.util.List;

import app.dialog.PopupDialogs;

public class MemberListCallback extends RequestCallbackWrapper<List<TeamMember>> {
    public final TeamMemberListActivity activity;

    public MemberListCallback(TeamMemberListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(int code, List<TeamMember> members, Throwable exception) {
        if (code != 200) {
            TeamMemberListActivity host = activity;
            Comparator<TeamMember> comparator = TeamMemberListActivity.memberComparator;
            PopupDialogs.showConfirm(host.activity, "CODE:" + code);
        } else {
            TeamMemberListActivity host = activity;
            Comparator<TeamMember> comparator = TeamMemberListActivity.memberComparator;
            host.loadMembers();
        }
    }
}
