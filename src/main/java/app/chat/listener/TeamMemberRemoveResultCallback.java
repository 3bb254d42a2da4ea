/*
 * Handles the result of removing a manager, a call whose result is a member list. Code 200 reloads
 * the member list and shows a toast. Any other code shows "CODE:" plus the code in a confirm
 * dialog. The returned list and the exception are never read.
 */
package app.chat.listener;

import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;
import com.solnora.live.R;
import com.solnora.live.ui.msg.TeamMemberListActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public class TeamMemberRemoveResultCallback extends RequestCallbackWrapper<List<TeamMember>> {

    public final TeamMemberListActivity activity;

    public TeamMemberRemoveResultCallback(TeamMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, List<TeamMember> result, Throwable exception) {
        if (code != 200) {
            PopupDialogs.showConfirm(activity.mActivity, "CODE:" + code);
        } else {
            activity.loadMembers();
            AppUtils.showToastRes(R.string.ws);
        }
    }
}
