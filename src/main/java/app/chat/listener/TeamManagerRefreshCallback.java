/*
 * Reports a team request's result. Any code other than 200 shows a confirm dialog reading "CODE:"
 * plus the code, for example "CODE:408". Code 200 reloads the member list through loadMembers.
 */
package app.chat.listener;

import app.dialog.PopupDialogs;
import com.solnora.live.ui.msg.TeamMemberListActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

public class TeamManagerRefreshCallback extends RequestCallbackWrapper<Void> {

    public final TeamMemberListActivity activity;

    public TeamManagerRefreshCallback(TeamMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, Void result, Throwable exception) {
        if (code != 200) {
            PopupDialogs.showConfirm(activity.mActivity, "CODE:" + code);
        } else {
            activity.loadMembers();
        }
    }
}
