package app.dialog;

import android.content.Context;

import com.solnora.live.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import listener.ActionCallback;
import listener.CancelCallback;
import popup.PopupConfig;
import app.util.AppGlobals;

/**
 * Factory helpers that build and show XPopup dialogs, each returning the shown view.
 */
public class PopupDialogs {
    public static BasePopupView currentPopup;

    /**
     * The flag sets config.cancelable. The view gets an empty cancel label and no cancel callback.
     */
    public static BasePopupView showConfirmWithFlag(Context context, CharSequence title, CharSequence confirmButtonText, ActionCallback callback, boolean isDestroyOnDismiss) {
        PopupConfig config = new PopupConfig();
        config.cancelable = isDestroyOnDismiss;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
        confirmPopupView.J = "";
        confirmPopupView.K = title;
        confirmPopupView.L = null;
        confirmPopupView.M = "";
        confirmPopupView.N = confirmButtonText;
        confirmPopupView.w = null;
        confirmPopupView.x = callback;
        // This static flag is written before every show, so each helper overrides the value the
        // previous one left. The helpers that set it true are showConfirmWithFlag,
        // showConfirmWithCancel and showConfirm.
        com.solnora.live.R = true;
        // The config is attached before u(), which shows the view, so the cancelable setting is in
        // place when it appears.
        confirmPopupView.a = config;
        confirmPopupView.u();
        return confirmPopupView;
    }

    /**
     * Not cancelable, and the cancel label is empty.
     */
    public static BasePopupView showConfirmWithCancel(Context context, CharSequence title, CharSequence confirmButtonText, ActionCallback callback) {
        PopupConfig config = new PopupConfig();
        config.cancelable = Boolean.FALSE;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
        confirmPopupView.J = "";
        confirmPopupView.K = title;
        confirmPopupView.L = null;
        confirmPopupView.M = "";
        confirmPopupView.N = confirmButtonText;
        confirmPopupView.w = null;
        confirmPopupView.x = callback;
        com.solnora.live.R = true;
        confirmPopupView.a = config;
        confirmPopupView.u();
        return confirmPopupView;
    }

    /**
     * Cancelable, with default button labels (null) and both callbacks wired.
     */
    public static BasePopupView showConfirmWithCallbacks(Context context, CharSequence title, ActionCallback actionCallback, CancelCallback cancelCallback) {
        PopupConfig config = new PopupConfig();
        config.cancelable = Boolean.TRUE;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
        confirmPopupView.J = "";
        confirmPopupView.K = title;
        confirmPopupView.L = null;
        confirmPopupView.M = null;
        confirmPopupView.N = null;
        confirmPopupView.w = cancelCallback;
        confirmPopupView.x = actionCallback;
        com.solnora.live.R = false;
        confirmPopupView.a = config;
        confirmPopupView.u();
        return confirmPopupView;
    }

    /**
     * Like showConfirmWithCallbacks but with no cancel callback.
     */
    public static BasePopupView showConfirmWithCallback(Context context, CharSequence title, ActionCallback actionCallback) {
        PopupConfig config = new PopupConfig();
        config.cancelable = Boolean.TRUE;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
        confirmPopupView.J = "";
        confirmPopupView.K = title;
        confirmPopupView.L = null;
        confirmPopupView.M = null;
        confirmPopupView.N = null;
        confirmPopupView.w = null;
        confirmPopupView.x = actionCallback;
        com.solnora.live.R = false;
        confirmPopupView.a = config;
        confirmPopupView.u();
        return confirmPopupView;
    }

    /**
     * The only helper that takes caller-supplied labels for both buttons. Not cancelable.
     */
    public static BasePopupView showConfirmWithButtons(Context context, CharSequence content, CharSequence confirmText, CharSequence cancelText, ActionCallback actionCallback, CancelCallback cancelCallback) {
        PopupConfig config = new PopupConfig();
        config.cancelable = Boolean.FALSE;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
        confirmPopupView.J = "";
        confirmPopupView.K = content;
        confirmPopupView.L = null;
        confirmPopupView.M = cancelText;
        confirmPopupView.N = confirmText;
        confirmPopupView.w = cancelCallback;
        confirmPopupView.x = actionCallback;
        com.solnora.live.R = false;
        confirmPopupView.a = config;
        confirmPopupView.u();
        return confirmPopupView;
    }

    /**
     * Informational confirm with no callbacks, an empty confirm label and the static flag set
     * true.
     */
    public static BasePopupView showConfirm(Context context,CharSequence title) {
        PopupConfig config = new PopupConfig();
        config.cancelable = Boolean.TRUE;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
        confirmPopupView.J = "";
        confirmPopupView.K = title;
        confirmPopupView.L = null;
        confirmPopupView.M = null;
        confirmPopupView.N = "";
        confirmPopupView.w = null;
        confirmPopupView.x = null;
        com.solnora.live.R = true;
        confirmPopupView.a = config;
        confirmPopupView.u();
        return confirmPopupView;
    }


    /**
     * The text is set and z() is called, then the style is set and z() is called again. Each z()
     * follows a field change.
     */
    public static BasePopupView showLoading(Context context, String title) {
        PopupConfig config = new PopupConfig();
        config.cancelable = Boolean.TRUE;
        LoadingPopupView.b_2 style = LoadingPopupView.b_2.Spinner;
        LoadingPopupView loadingPopupView = new LoadingPopupView(context, 0);
        loadingPopupView.B = title;
        loadingPopupView.z();
        loadingPopupView.w = style;
        loadingPopupView.z();
        loadingPopupView.a = config;
        loadingPopupView.u();
        return loadingPopupView;
    }

    /**
     * Same as showLoading, but with the app's string resource as the text and cancelable chosen by
     * the caller.
     */
    public static BasePopupView showLoadingDefault(Context context, boolean isDestroyOnDismiss) {
        PopupConfig config = new PopupConfig();
        config.cancelable = isDestroyOnDismiss;
        String loading = AppGlobals.getString2(R.string.t3);
        LoadingPopupView.b_2 style = LoadingPopupView.b_2.Spinner;
        LoadingPopupView loadingPopupView = new LoadingPopupView(context, 0);
        loadingPopupView.B = loading;
        loadingPopupView.z();
        loadingPopupView.w = style;
        loadingPopupView.z();
        loadingPopupView.a = config;
        loadingPopupView.u();
        return loadingPopupView;
    }
}
