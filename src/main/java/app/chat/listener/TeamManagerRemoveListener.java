/*
 * Handles the option popup for a team member who is already a manager. Choice 0 removes the
 * member's account from the managers through TeamService, and TeamMemberRemoveResultCallback
 * reloads the list and shows a toast on success. Choice 1 toggles the member's mute and choice 2
 * removes the member, both through static helpers. Other indexes do nothing.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.TeamMemberListActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class TeamManagerRemoveListener implements OnSelectListener {

    public final TeamMemberListActivity activity;
    public final TeamMember member;

    public TeamManagerRemoveListener(TeamMemberListActivity activity, TeamMember member) {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onSelect(int position, String text) {
        if (position == 0) {
            ArrayList<String> accounts = new ArrayList<>();
            accounts.add(member.getAccount());
            NIMClient.getService(TeamService.class).removeManagers(activity.teamId, accounts)
                    .setCallback(new TeamMemberRemoveResultCallback(activity));
        } else if (position == 1) {
            TeamMemberListActivity.toggleMute(activity, member);
        } else if (position == 2) {
            TeamMemberListActivity.removeMember2(activity, member);
        }
    }
}
