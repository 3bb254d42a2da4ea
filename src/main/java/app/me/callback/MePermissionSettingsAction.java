/*
 * Starts SysPermissionActivity from a MeFragment2 when the user confirms.
 */
package app.me.callback;

import android.content.Intent;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.solnora.live.ui.me.MeFragment2;
import com.solnora.live.ui.me.SysPermissionActivity;

/**
 * Confirm of the "allow background pop-ups" prompt: opens the permission settings screen.
 */
public class MePermissionSettingsAction implements OnConfirmListener {
    public final MeFragment2 fragment;

    public MePermissionSettingsAction(MeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // A fragment that is no longer attached has no context, and the confirm is then dropped.
        if (fragment.getContext() != null) {
            fragment.startActivity(new Intent(fragment.getContext(), SysPermissionActivity.class));
        }
    }
}
