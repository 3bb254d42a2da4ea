/*
 * Applies the result of the mute-all request, sent by the team settings switch, to the settings
 * screen.
 */
package app.chat.listener;

import com.solnora.live.R;
import com.solnora.live.ui.msg.TeamInfoEditInfoActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

import app.dialog.PopupDialogs;

public class MuteAllCallback extends RequestCallbackWrapper<Void> {
    public final TeamInfoEditInfoActivity activity;
    public final boolean muted;

    public MuteAllCallback(TeamInfoEditInfoActivity activity, boolean muted) {
        super();
        this.activity = activity;
        this.muted = muted;
    }

    @Override
    public void onResult(int code, Void result, Throwable exception) {
        // On 200 the screen's allMuted flag takes the requested value. The info line shows ut when
        // muted and is cleared when not.
        if (code == 200) {
            MuteAllCallback self = this;
            self.activity.allMuted = self.muted;
            if (this.muted) {
                self.activity.mTvGroupMuteInfo.setText(R.string.ut);
            } else {
                self.activity.mTvGroupMuteInfo.setText("");
            }
        } else {
            // On failure the switch goes back to !muted, the state it had before the tap, so it
            // matches the unchanged server state. The code is then shown in a dialog.
            activity.mSbtvMuteAll.setCheckedNoEvent(!muted);
            PopupDialogs.showConfirm(activity.activity, "CODE:" + code);
        }
    }
}
