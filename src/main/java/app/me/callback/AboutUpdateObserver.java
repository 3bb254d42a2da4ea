/*
 * Reacts to the result of an app-version check on the About screen. When the result has updateFlag
 * set and its apkUrl begins with "com", onNext builds a confirm popup and shows it, and
 * AboutUpdateConfirmListener gets this observer and the version info to act on confirm. When
 * updateFlag is false it only shows a toast. When an update exists but apkUrl does not begin with
 * "com", nothing happens.
 */
package app.me.callback;

import base.BaseActivity;
import app.dispatch.AppUtils;
import app.model.AppVersionInfo;
import app.net.BasePresenter;
import com.lxj.xpopup.core.PopupInfo;

import com.solnora.live.R;
import com.solnora.live.ui.me.AboutActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;

/**
 * 更新app版本信息
 */
public class AboutUpdateObserver extends BasePresenter<AppVersionInfo> {

    /**
     * The About screen that owns this observer; it supplies both the strings and the host activity
     * for the popup.
     */
    public final AboutActivity activity;

    public AboutUpdateObserver(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public void onNext(AppVersionInfo appVersionInfo) {
        // Takes one of three outcomes: update flagged with a "com" apkUrl (dialog), update flagged
        // with any other apkUrl (no action), or no update (toast).
        if (appVersionInfo.updateFlag) {
            // 有可用的更新版本
            if (appVersionInfo.apkUrl.startsWith("com")) {
                AboutActivity activity = this.activity;
                BaseActivity context = activity.mActivity;
                PopupInfo popupConfig = new PopupInfo();
                String string = activity.getString(R.string.a2g);
                String string2 = this.activity.getString(R.string.vg);
                // Receives this observer and the version info, so the confirm action can reach
                // both the screen and the version data.
                AboutUpdateConfirmListener confirmListener = new AboutUpdateConfirmListener(this, appVersionInfo);
                // The popup fields are assigned directly below instead of through a builder, so
                // each field the dialog reads is set here before show().
                ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
                confirmPopupView.title = string;
                confirmPopupView.content = string2;
                confirmPopupView.hint = null;
                confirmPopupView.cancelText = null;
                confirmPopupView.confirmText = null;
                confirmPopupView.cancelListener = null;
                // Only the confirm button gets a handler; cancel has no listener attached.
                confirmPopupView.confirmListener = confirmListener;
                confirmPopupView.isHideCancel = false;
                // Attaches the popup configuration before show() so the popup has its settings
                // when it is displayed.
                confirmPopupView.popupInfo = popupConfig;
                confirmPopupView.show();
            }
        } else {
            // Reached only when updateFlag is false.
            AppUtils.showToastRes(R.string.f3);
        }
    }
}
