/*
 * Confirm handler for a match fragment dialog that opens the system permission settings screen
 * from the fragment's context. Unlike LiveChatPermissionAction, it leaves the host screen open.
 */
package app.live.video;

import android.content.Intent;

import com.solnora.live.ui.me.SysPermissionActivity;
import com.solnora.live.ui.video.MatchFragment2;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class PermissionRedirectAction implements OnConfirmListener {
    public final MatchFragment2 fragment;

    public PermissionRedirectAction(MatchFragment2 matchFragment2) {
        this.fragment = matchFragment2;
    }

    @Override // app.listener.ActionCallback
    public void onConfirm() {
        MatchFragment2 matchFragment2 = this.fragment;
        MatchFragment2 matchFragment22 = this.fragment;
        matchFragment2.startActivity(new Intent(matchFragment22.context, SysPermissionActivity.class));
    }
}
