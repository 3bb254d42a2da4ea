/*
 * Confirm handler for an update dialog. On confirm it asks the owning activity to open the app
 * store with the version's apkUrl, using the activity's mContext. mode only picks a switch branch,
 * and both branches make the same call.
 */
package app.main.handlers;

import com.solnora.live.MainActivity;

import app.model.AppVersionInfo;

public final class ApkUpdateRunnable implements com.lxj.xpopup.interfaces.OnConfirmListener {

    public final int mode;
    public final MainActivity.VersionSubscriber owner;
    public final AppVersionInfo versionInfo;

    /**
     * version is read only when onConfirm runs, so it must be non-null by then and carry the
     * apkUrl to open.
     */
    public ApkUpdateRunnable(MainActivity.VersionSubscriber showUnityUpdate, AppVersionInfo version, int i) {
        this.mode = i;
        this.owner = showUnityUpdate;
        this.versionInfo = version;
    }

    @Override
    public final void onConfirm() {
        switch (this.mode) {
            case 0:
                MainActivity.VersionSubscriber showUnityUpdate = (MainActivity.VersionSubscriber) this.owner;
                AppVersionInfo version = this.versionInfo;
                MainActivity mainActivity = showUnityUpdate.mainActivity;
                int i = MainActivity.NONE_INDEX;
                mainActivity.openAppStore(mainActivity.mContext, version.apkUrl);
                return;
            default:
                MainActivity.VersionSubscriber showUnityUpdate2 = (MainActivity.VersionSubscriber) this.owner;
                AppVersionInfo version2 = this.versionInfo;
                MainActivity mainActivity2 = showUnityUpdate2.mainActivity;
                int i2 = MainActivity.NONE_INDEX;
                mainActivity2.openAppStore(mainActivity2.mContext, version2.apkUrl);
                return;
        }
    }
}
