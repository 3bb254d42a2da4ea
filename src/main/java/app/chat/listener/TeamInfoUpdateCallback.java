/*
 * Applies a confirmed team name or introduction change to the settings screen. The isName flag
 * chosen by the sender decides which one value holds.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.TeamInfoEditInfoActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

public class TeamInfoUpdateCallback extends RequestCallbackWrapper<Void> {
    public final TeamInfoEditInfoActivity activity;
    public final boolean isName;
    public final String value;

    public TeamInfoUpdateCallback(TeamInfoEditInfoActivity activity, boolean isName, String value) {
        super();
        this.activity = activity;
        this.isName = isName;
        this.value = value;
    }

    @Override
    public void onResult(int code, Void result, Throwable exception) {
        // Codes other than 200 change nothing, so the screen keeps the old text.
        if (code == 200) {
            // A name is shown in two places, mTvGroupName and mTvName, so both are refreshed. An
            // intro goes only to mTvGroupInfo.
            if (isName) {
                TeamInfoUpdateCallback self = this;
                self.activity.teamName = self.value;
                self.activity.mTvGroupName.setText(self.activity.teamName);
                self.activity.mTvName.setText(self.activity.teamName);
            } else {
                TeamInfoUpdateCallback self = this;
                self.activity.teamIntro = self.value;
                self.activity.mTvGroupInfo.setText("" + self.activity.teamIntro);
            }
        }
    }
}
