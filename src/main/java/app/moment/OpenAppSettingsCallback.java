/*
 * On confirm, opens the system application-details settings screen for this app. It reaches the
 * fragment through the CameraPermissionConsumer that created it.
 */
package app.moment;

import android.content.Intent;
import android.net.Uri;

import com.solnora.live.ui.moment.MomentsFragment;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class OpenAppSettingsCallback implements OnConfirmListener {

  public final CameraPermissionConsumer host;

  public OpenAppSettingsCallback(CameraPermissionConsumer host) {
    this.host = host;
  }

  @Override
  public void onConfirm() {
    Intent localIntent = new Intent();
    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    MomentsFragment moments = this.host.fragment;
    String pkName = moments.context.getPackageName();
    // The data URI has the form package:<package name>, taken from the fragment's context, and it
    // tells the settings screen which app to show.
    localIntent.setData(Uri.fromParts("package", pkName, null));
    this.host.fragment.startActivity(localIntent);
  }
}
