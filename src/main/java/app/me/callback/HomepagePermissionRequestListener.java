/*
 * On confirming a homepage dialog, launches SysPermissionActivity from HomepageActivity, using its
 * context field for the intent, exactly as HomepagePermissionListener does.
 */
package app.me.callback;

import android.content.Intent;

import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.me.SysPermissionActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class HomepagePermissionRequestListener implements OnConfirmListener {
    public final HomepageActivity activity;

    public HomepagePermissionRequestListener(HomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.startActivity(new Intent(activity.context, SysPermissionActivity.class));
    }
}
