// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the full-window overlay every
// popup is. show() adds it over the activity's decor view with a dim background; dismiss() removes it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A full-window overlay added straight onto the activity's decor view, which this stub shows and
 * removes at once with no animation, unlike XPopup, which animates the popup content and its dim
 * background in and out.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int STATE_DISMISS = 0;
    private static final int STATE_SHOWING = 1;
    private static final int STATE_SHOW = 2;

    public PopupInfo popupInfo;
    private int state = STATE_DISMISS;
    private boolean created;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable attachTask = this::attachAndShow;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout the app's popup inflates; 0 for the library's own popups, built in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Adds the popup's content (the card) as a child of this overlay. */
    protected void initPopupContent() {
    }

    /** The card inside the overlay: taps outside it count as outside the popup. */
    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    /** Shows the popup on the next turn of the main loop, so fields set right after still apply. */
    public BasePopupView show() {
        if (state != STATE_DISMISS || findActivity(getContext()) == null) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        state = STATE_SHOWING;
        handler.post(attachTask);
        return this;
    }

    private void attachAndShow() {
        Activity activity = findActivity(getContext());
        if (state != STATE_SHOWING || activity == null || activity.isFinishing()) {
            state = STATE_DISMISS;
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() == null) {
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            initPopupContent();
            View content = getPopupContentView();
            if (content != null) {
                content.setClickable(true);
            }
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        beforeShow();
        if (callback != null) {
            callback.beforeShow(this);
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? 0 : 0x7F000000);
        setFocusableInTouchMode(true);
        if (popupInfo.isRequestFocus) {
            requestFocus();
        }
        state = STATE_SHOW;
        onShow();
        if (callback != null) {
            callback.onShow(this);
        }
    }

    public void dismiss() {
        handler.removeCallbacks(attachTask);
        if (state == STATE_DISMISS) {
            return;
        }
        boolean attached = state == STATE_SHOW;
        state = STATE_DISMISS;
        if (attached) {
            XPopupCallback callback = popupInfo.xPopupCallback;
            beforeDismiss();
            if (callback != null) {
                callback.beforeDismiss(this);
            }
            hideSoftInput();
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            onDismiss();
            if (callback != null) {
                callback.onDismiss(this);
            }
        }
    }

    public boolean isShow() {
        return state != STATE_DISMISS;
    }

    public boolean isDismiss() {
        return state == STATE_DISMISS;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && state == STATE_SHOW
                && !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside)) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && state == STATE_SHOW) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                XPopupCallback callback = popupInfo.xPopupCallback;
                boolean handled = callback != null && callback.onBackPressed(this);
                if (!handled && !Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed)) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    protected void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    protected int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
