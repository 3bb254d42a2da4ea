/*
 * Handles the reply to a team extension update sent from the admin switch, keeping the screen's
 * stored extension in step with the server.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.TeamInfoEditInfoActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

import app.dialog.PopupDialogs;

public class ExtensionUpdateCallback extends RequestCallbackWrapper<Void> {
    public final TeamInfoEditInfoActivity activity;
    public final String text;
    public final boolean enabled;

    public ExtensionUpdateCallback(TeamInfoEditInfoActivity activity, String text, boolean enabled) {
        super();
        this.activity = activity;
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public void onResult(int code, Void res, Throwable throwable) {
        // Code 200 counts as success, and the sent JSON becomes the base the next toggle edits.
        // Otherwise the switch is set back to !enabled, its state before the tap, and the code is
        // shown.
        if (code == 200) {
            activity.teamExtension = text;
        } else {
            activity.mSbtvAdminAd.setCheckedNoEvent(!enabled);
            PopupDialogs.showConfirm(activity.activity, "CODE:" + code);
        }
    }
}
