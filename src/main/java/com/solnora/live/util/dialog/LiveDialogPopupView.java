package com.solnora.live.util.dialog;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.solnora.live.R;

import app.dialog.LiveDialogClickListener;

/**
 * The options sheet of a live call: video settings, report, translation language and cancel; each
 * row is handled by LiveDialogClickListener with its action number.
 */
public class LiveDialogPopupView extends BottomPopupView {
    public static final int DEFAULT_STYLE = 0;

    public OnDialogListener listener;

    public LiveDialogPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_dialog;
    }

    @Override
    protected void onCreate() {
        // These action numbers (0 cancel, 1 video settings, 2 report, 3 language) must match what
        // LiveDialogClickListener expects for each row.
        findViewById(R.id.tv_live_cancel).setOnClickListener(new LiveDialogClickListener(this, 0));
        findViewById(R.id.tv_live_video_set).setOnClickListener(new LiveDialogClickListener(this, 1));
        findViewById(R.id.tv_live_report).setOnClickListener(new LiveDialogClickListener(this, 2));
        findViewById(R.id.tv_live_language).setOnClickListener(new LiveDialogClickListener(this, 3));
    }

    /** The call screen's handler that the rows act on (LiveChatActivity.LiveDialogListener). */
    public interface OnDialogListener {
    }
}
