/*
 * Shows one saved group message and lets the user choose its audience: the text comes from the
 * record given at construction, and both buttons pass that same record to onSendListener with a
 * flag. The popup stays open after either tap, so closing it is left to the listener or the user.
 */
package com.solnora.live.util.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.solnora.live.R;

import app.model.SendRecord;

/**
 * Sends a saved group message: shows its text, and each button hands the record to onSendListener
 * with the audience (the user's fans, or random users).
 */
public class GroupIMSendDialog extends CenterPopupView {
    public final SendRecord record;
    /**
     * Set before the user taps; while it is null, both send buttons do nothing.
     */
    public OnSendListener onSendListener;

    public GroupIMSendDialog(Context context, SendRecord record) {
        super(context);
        this.record = record;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_group_im_send;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_group_im_content)).setText(record.contentText);
        findViewById(R.id.btn_send_fans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendListener != null) {
                    onSendListener.onSend(record, true);
                }
            }
        });
        findViewById(R.id.btn_send_random).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendListener != null) {
                    onSendListener.onSend(record, false);
                }
            }
        });
    }

    public interface OnSendListener {
        /**
         * toFans is true from the fans button and false from the random-users button.
         */
        void onSend(SendRecord record, boolean toFans);
    }
}
