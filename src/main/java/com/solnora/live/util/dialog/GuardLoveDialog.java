package com.solnora.live.util.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.LoveGuardActivity;
import com.solnora.live.util.easyglide.EasyGlide;

import app.dialog.PopupDialogs;
import app.me.callback.LoveGuardGiftSubscriber;
import app.me.callback.LoveGuardListener;

/**
 * Confirms sending the guard gift: its image and the price text; send sends the gift of the
 * guard screen (the listener's LoveGuardActivity) to the guarded user and closes. The caller sets
 * listener, imageUrl and infoText right after show(); they are read when the popup attaches.
 */
public class GuardLoveDialog extends CenterPopupView {
    public Callback listener;
    public String imageUrl;
    public String infoText;

    public GuardLoveDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_guard_love;
    }

    @Override
    protected void onCreate() {
        EasyGlide.loadImage(getContext(), imageUrl, (ImageView) findViewById(R.id.iv_guard_gift));
        ((TextView) findViewById(R.id.tv_guard_info)).setText(infoText);
        findViewById(R.id.btn_guard_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_guard_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a LoveGuardListener can send. Any other Callback, or null, just closes.
                if (listener instanceof LoveGuardListener) {
                    LoveGuardActivity activity = ((LoveGuardListener) listener).activity;
                    // requestState stays 1 until the reply arrives, so a second tap sends nothing.
                    if (activity.gift != null && activity.requestState == 0) {
                        activity.requestState = 1;
                        // Kept on the activity, not on this dialog, which closes right after this
                        // tap.
                        activity.loadingPopup = PopupDialogs.showLoading(activity, activity.getString(R.string.t3));
                        // No context: the activity's loading popup is the only one shown.
                        activity.addDisposable(activity.api.sendGift(activity.customerId, activity.gift.getGiftId())
                                .compose(RxUtil.rxSchedulerHelper())
                                .subscribeWith(new LoveGuardGiftSubscriber(activity, null)));
                    }
                }
                // Closes in every case, including when no gift is set or a request is already
                // pending.
                dismiss();
            }
        });
    }

    /** The guard screen's listener (LoveGuardListener), whose activity sends the gift. */
    public interface Callback {
    }
}
