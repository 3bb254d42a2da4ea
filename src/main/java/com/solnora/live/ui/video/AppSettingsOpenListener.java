/*
 * On confirm, opens the system app-details settings screen for this app's package. Unlike the
 * finishing variant, the owning activity stays open and is shown again when the user comes back.
 */
package com.solnora.live.ui.video;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsOpenListener implements com.lxj.xpopup.interfaces.OnConfirmListener {

    public final VideoAddActivity.PermissionCallback owner;

    public AppSettingsOpenListener(VideoAddActivity.PermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", owner.activity.context.getPackageName(), null));
        owner.activity.startActivity(intent);
    }
}
