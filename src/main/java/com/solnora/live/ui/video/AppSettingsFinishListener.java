/*
 * On confirm, opens the system app-details settings screen for this app's own package and then
 * finishes the owning activity, so that activity is not waiting on the back stack behind settings.
 */
package com.solnora.live.ui.video;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsFinishListener implements com.lxj.xpopup.interfaces.OnConfirmListener {

    public final VideoSettingActivity.PermissionListener owner;

    public AppSettingsFinishListener(VideoSettingActivity.PermissionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with the app's package name and a null fragment selects which app the
        // details screen shows.
        Uri uri = Uri.fromParts("package", owner.activity.context.getPackageName(), null);
        intent.setData(uri);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
