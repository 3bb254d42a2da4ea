package app.me.callback;

import android.content.Intent;

import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.me.SysPermissionActivity;

import app.callback.ActionCallback;

public class HomepagePermissionRequestListener implements ActionCallback {
    public final HomepageActivity activity;

    public HomepagePermissionRequestListener(HomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenSettings() {
        activity.startActivity(new Intent(activity.mActivity, SysPermissionActivity.class));
    }
}
