/*
 * Fills MyTeamActivity's team list from an NIM team query, sorts it with the activity's
 * member-count comparator, and refreshes the adapter.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.MyTeamActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.Collections;
import java.util.List;

public class MyTeamCallback extends RequestCallbackWrapper<List<Team>> {

    public final MyTeamActivity activity;

    public MyTeamCallback(MyTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, List<Team> result, Throwable exception) {
        // Any code other than 200 leaves the current list untouched.
        if (code != 200) {
            return;
        }

        // Clearing first makes each result replace the list rather than append to it, so repeated
        // queries do not duplicate teams.
        activity.teams.clear();
        if (result.size() > 0) {
            activity.teams.addAll(result);
            Collections.sort(activity.teams, MyTeamActivity.memberCountComparator);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
