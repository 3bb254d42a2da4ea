/*
 * Confirm handler that opens the system app-details settings page for this app, launched through
 * the outer activity stored on the permission consumer it was built with.
 */
package com.solnora.live.ui.video;

import android.content.Intent;
import android.net.Uri;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class OpenAppSettingsListener implements OnConfirmListener
{

    public final CameraRecordActivity.PermissionConsumer owner;

    public OpenAppSettingsListener(CameraRecordActivity.PermissionConsumer owner)
    {
        this.owner = owner;

    }

    @Override
    public void onConfirm()
    {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI is built from the app's own package name, so the settings page shown is
        // this app's.
        intent.setData(Uri.fromParts("package", this.owner.outer.activity.getPackageName(), null));
        this.owner.outer.startActivity(intent);
    }
}
