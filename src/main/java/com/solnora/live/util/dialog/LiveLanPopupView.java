package com.solnora.live.util.dialog;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.solnora.live.R;

import app.events.DismissClickListener;

/**
 * Tells how messages are translated during calls (into the language chosen in the settings);
 * the button closes it.
 */
public class LiveLanPopupView extends CenterPopupView {
    public OnLanguageListener listener;

    public LiveLanPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_lan;
    }

    @Override
    protected void onCreate() {
        // This close button is the popup's only control.
        findViewById(R.id.btn_lan_close).setOnClickListener(new DismissClickListener(this));
    }

    /**
     * The listener is only stored; nothing in this popup calls it.
     */
    public void setILiveLanListener(OnLanguageListener listener) {
        this.listener = listener;
    }

    /** Kept by the popup for the screen that opened it. */
    public interface OnLanguageListener {
    }
}
