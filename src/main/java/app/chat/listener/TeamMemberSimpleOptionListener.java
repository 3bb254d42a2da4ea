/*
 * Handles the shorter option popup for a team member, which has no manager action. Choice 0
 * toggles the member's mute and choice 1 removes the member, both through TeamMemberListActivity's
 * static helpers. Other indexes do nothing.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.TeamMemberListActivity;
import com.netease.nimlib.sdk.team.model.TeamMember;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class TeamMemberSimpleOptionListener implements OnSelectListener {

    public final TeamMemberListActivity activity;
    public final TeamMember member;

    public TeamMemberSimpleOptionListener(TeamMemberListActivity activity, TeamMember member) {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onSelect(int position, String text) {
        if (position == 0) {
            TeamMemberListActivity.toggleMute(activity, member);
        } else if (position == 1) {
            TeamMemberListActivity.removeMember2(activity, member);
        }
    }
}
