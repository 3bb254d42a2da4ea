/*
 * Shows an invitation text and link, then passes them on in one of two ways: copy puts both,
 * joined by a newline, on the clipboard and shows a toast, while share sends the same joined text
 * through ShareHelper's chooser and closes the popup.
 */
package com.solnora.live.util.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.solnora.live.R;
import com.solnora.live.util.ShareHelper;

import app.dispatch.AppUtils;

/**
 * The user's invitation: its text and link, which copy puts on the clipboard and share sends
 * through the system share sheet.
 */
public class InvShowPopView extends CenterPopupView {
    public final Activity activity;
    public final String shareCopywriter;
    public final String shareUrl;

    public InvShowPopView(Activity activity, String shareCopywriter, String shareUrl) {
        super(activity);
        this.activity = activity;
        // Null becomes an empty string, so the views show nothing and the joined text never
        // contains the word "null" from string concatenation.
        this.shareCopywriter = shareCopywriter == null ? "" : shareCopywriter;
        this.shareUrl = shareUrl == null ? "" : shareUrl;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_inv_show;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_inv_copywriter)).setText(shareCopywriter);
        ((TextView) findViewById(R.id.tv_inv_url)).setText(shareUrl);
        findViewById(R.id.btn_inv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService can return null; then no clip is set, no toast is shown, and
                // the popup stays open.
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("invite", shareCopywriter + "\n" + shareUrl));
                    AppUtils.showToastRes(R.string.qk);
                }
            }
        });
        findViewById(R.id.btn_inv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.ShareBuilder builder = new ShareHelper.ShareBuilder(activity);
                builder.type = "text/plain";
                builder.title = "";
                // The joined text always holds at least the newline, so ShareHelper never treats
                // it as empty; it still skips the share when the activity is finishing.
                builder.text = shareCopywriter + "\n" + shareUrl;
                builder.build().share();
                dismiss();
            }
        });
    }
}
