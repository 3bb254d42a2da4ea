package app.me.callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.model.AppVersionInfo;

/**
 * Confirm of the "new version" prompt on the about screen: opens the update's store page (apkUrl
 * is the app's package name), or the store's web page when no store app is installed.
 */
public class AboutUpdateConfirmListener implements OnConfirmListener {
    public final AboutUpdateObserver owner;
    public final AppVersionInfo version;

    public AboutUpdateConfirmListener(AboutUpdateObserver owner, AppVersionInfo version) {
        this.owner = owner;
        this.version = version;
    }

    @Override
    public void onConfirm() {
        String packageName = version.apkUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK, so the store opens in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            owner.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                owner.activity.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
                // Nothing can show the page.
            }
        }
    }
}
