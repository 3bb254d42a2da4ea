/*
 * Confirm callback for a homepage popup that opens the system permission screen, building the
 * intent from the activity's context field and launching it through the activity.
 */
package app.me.callback;

import android.content.Intent;

import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.me.SysPermissionActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class HomepagePermissionListener implements OnConfirmListener {
    public final HomepageActivity activity;

    public HomepagePermissionListener(HomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.startActivity(new Intent(activity.context, SysPermissionActivity.class));
    }
}
