/*
 * Builds and shows XPopup dialogs with fixed settings: confirm dialogs with different button
 * labels and callbacks, and spinner loading dialogs. Each helper fills a new PopupInfo, sets the
 * public fields of a new view, attaches the config, calls show(), and returns the view so the
 * caller can dismiss it later.
 */
package app.dialog;

import android.content.Context;

import com.solnora.live.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.core.PopupInfo;
import app.util.AppGlobals;

public class PopupDialogs {
    public static BasePopupView currentPopup;

    /**
     * Shows only the confirm button, labelled confirmButtonText. The last argument sets only
     * whether the back key dismisses the dialog.
     */
    public static BasePopupView showConfirmWithFlag(Context context, CharSequence title, CharSequence confirmButtonText, OnConfirmListener callback, boolean isDestroyOnDismiss) {
        PopupInfo config = new PopupInfo();
        config.isDismissOnBackPressed = isDestroyOnDismiss;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
        confirmPopupView.title = "";
        confirmPopupView.content = title;
        confirmPopupView.hint = null;
        confirmPopupView.cancelText = "";
        confirmPopupView.confirmText = confirmButtonText;
        confirmPopupView.cancelListener = null;
        confirmPopupView.confirmListener = callback;
        // The helpers that hide the cancel button are showConfirmWithFlag, showConfirmWithCancel
        // and showConfirm.
        confirmPopupView.isHideCancel = true;
        // The config is attached before show(), so the cancelable setting is in
        // place when it appears.
        confirmPopupView.popupInfo = config;
        confirmPopupView.show();
        return confirmPopupView;
    }

    /**
     * Same dialog as showConfirmWithFlag with the flag fixed to false, so the back key does not
     * close it.
     */
    public static BasePopupView showConfirmWithCancel(Context context, CharSequence title, CharSequence confirmButtonText, OnConfirmListener callback) {
        PopupInfo config = new PopupInfo();
        config.isDismissOnBackPressed = Boolean.FALSE;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
        confirmPopupView.title = "";
        confirmPopupView.content = title;
        confirmPopupView.hint = null;
        confirmPopupView.cancelText = "";
        confirmPopupView.confirmText = confirmButtonText;
        confirmPopupView.cancelListener = null;
        confirmPopupView.confirmListener = callback;
        confirmPopupView.isHideCancel = true;
        confirmPopupView.popupInfo = config;
        confirmPopupView.show();
        return confirmPopupView;
    }

    /**
     * Shows both buttons with null labels and sends taps on them to the two callbacks. The back
     * key dismisses it.
     */
    public static BasePopupView showConfirmWithCallbacks(Context context, CharSequence title, OnConfirmListener actionCallback, OnCancelListener cancelCallback) {
        PopupInfo config = new PopupInfo();
        config.isDismissOnBackPressed = Boolean.TRUE;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
        confirmPopupView.title = "";
        confirmPopupView.content = title;
        confirmPopupView.hint = null;
        confirmPopupView.cancelText = null;
        confirmPopupView.confirmText = null;
        confirmPopupView.cancelListener = cancelCallback;
        confirmPopupView.confirmListener = actionCallback;
        confirmPopupView.isHideCancel = false;
        confirmPopupView.popupInfo = config;
        confirmPopupView.show();
        return confirmPopupView;
    }

    /**
     * Like showConfirmWithCallbacks but with no cancel listener: the cancel button still shows,
     * and only a confirm tap reaches the caller.
     */
    public static BasePopupView showConfirmWithCallback(Context context, CharSequence title, OnConfirmListener actionCallback) {
        PopupInfo config = new PopupInfo();
        config.isDismissOnBackPressed = Boolean.TRUE;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
        confirmPopupView.title = "";
        confirmPopupView.content = title;
        confirmPopupView.hint = null;
        confirmPopupView.cancelText = null;
        confirmPopupView.confirmText = null;
        confirmPopupView.cancelListener = null;
        confirmPopupView.confirmListener = actionCallback;
        confirmPopupView.isHideCancel = false;
        confirmPopupView.popupInfo = config;
        confirmPopupView.show();
        return confirmPopupView;
    }

    /**
     * The only helper here that takes caller labels for both buttons. It is also one of the two
     * confirm helpers where the back key does not dismiss.
     */
    public static BasePopupView showConfirmWithButtons(Context context, CharSequence content, CharSequence confirmText, CharSequence cancelText, OnConfirmListener actionCallback, OnCancelListener cancelCallback) {
        PopupInfo config = new PopupInfo();
        config.isDismissOnBackPressed = Boolean.FALSE;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
        confirmPopupView.title = "";
        confirmPopupView.content = content;
        confirmPopupView.hint = null;
        confirmPopupView.cancelText = cancelText;
        confirmPopupView.confirmText = confirmText;
        confirmPopupView.cancelListener = cancelCallback;
        confirmPopupView.confirmListener = actionCallback;
        confirmPopupView.isHideCancel = false;
        confirmPopupView.popupInfo = config;
        confirmPopupView.show();
        return confirmPopupView;
    }

    /**
     * Informational confirm with no callbacks, an empty confirm label and the cancel button
     * hidden.
     */
    public static BasePopupView showConfirm(Context context,CharSequence title) {
        PopupInfo config = new PopupInfo();
        config.isDismissOnBackPressed = Boolean.TRUE;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
        confirmPopupView.title = "";
        confirmPopupView.content = title;
        confirmPopupView.hint = null;
        confirmPopupView.cancelText = null;
        confirmPopupView.confirmText = "";
        confirmPopupView.cancelListener = null;
        confirmPopupView.confirmListener = null;
        confirmPopupView.isHideCancel = true;
        confirmPopupView.popupInfo = config;
        confirmPopupView.show();
        return confirmPopupView;
    }


    /**
     * Shows a spinner loading dialog with the given text that the back key can dismiss.
     */
    public static BasePopupView showLoading(Context context, String title) {
        PopupInfo config = new PopupInfo();
        config.isDismissOnBackPressed = Boolean.TRUE;
        LoadingPopupView.Style style = LoadingPopupView.Style.Spinner;
        LoadingPopupView loadingPopupView = new LoadingPopupView(context, 0);
        loadingPopupView.title = title;
        // setup() is called after the title is set and again after the style is set, both before
        // the config is attached and show() runs.
        loadingPopupView.setup();
        loadingPopupView.loadingStyle = style;
        loadingPopupView.setup();
        loadingPopupView.popupInfo = config;
        loadingPopupView.show();
        return loadingPopupView;
    }

    /**
     * Same spinner dialog as showLoading, but the text comes from a string resource through
     * AppGlobals. The boolean sets only whether the back key dismisses it.
     */
    public static BasePopupView showLoadingDefault(Context context, boolean isDestroyOnDismiss) {
        PopupInfo config = new PopupInfo();
        config.isDismissOnBackPressed = isDestroyOnDismiss;
        String loading = AppGlobals.getString2(R.string.t3);
        LoadingPopupView.Style style = LoadingPopupView.Style.Spinner;
        LoadingPopupView loadingPopupView = new LoadingPopupView(context, 0);
        loadingPopupView.title = loading;
        loadingPopupView.setup();
        loadingPopupView.loadingStyle = style;
        loadingPopupView.setup();
        loadingPopupView.popupInfo = config;
        loadingPopupView.show();
        return loadingPopupView;
    }
}
