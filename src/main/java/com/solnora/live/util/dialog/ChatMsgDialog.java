/*
 * Builds a bottom-anchored, full-width chat input dialog for a live video session. Builder.create
 * inflates the layout, binds the send icon and the text field, and sets up the window. A tap on
 * send runs the typed text through a server content check and a filter mapper, then hands it to
 * VideoSessionCallback on the presenter's subscriptions. The dialog closes and the field empties
 * right away, without waiting for the check to finish.
 */
package com.solnora.live.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.video.LiveChatActivity;

import app.live.video.FilterContentMapper;
import app.live.video.LiveChatListener;
import app.live.video.VideoChatPresenter;
import app.live.video.VideoSessionCallback;

public class ChatMsgDialog extends Dialog {

    public ChatMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * listener must be assigned before a send, or the tap does nothing.
     */
    public static class Builder {

        public Context context;
        public SendListener listener;
        public ChatMsgDialog dialog;

        @BindView(R.id.iv_send)
        public ImageView mImageView;
        @BindView(R.id.edt_view)
        public EditText mEditText;

        public Builder(Context context) {
            this.context = context;
        }

        @OnClick(R.id.iv_send)
        public void onViewClicked() {
            if(listener != null){
                String text = mEditText.getText().toString();

                // 发送消息
                LiveChatActivity activity = ((LiveChatListener)listener).activity;
                VideoChatPresenter presenter = activity.presenter;
                // A one-slot array handed to FilterContentMapper.
                String[] holder = new String[1];
                presenter.addDisposable((io.reactivex.disposables.Disposable) presenter.api.checkTextContent(presenter.customerId, text)
                        .compose(RxUtil.rxSchedulerHelper())
                        .flatMap(new FilterContentMapper(presenter, holder))
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new VideoSessionCallback(presenter, text)));
                // Closes the dialog that the activity holds in chatMsgDialog, not this builder's
                // dialog field.
                activity.chatMsgDialog.dismiss();
                // Cleared right away, while the request is still in flight; VideoSessionCallback
                // keeps its own copy of the text.
                mEditText.setText("");
            }
        }

        /**
         * Builds the dialog (not yet shown): a full-width input bar at the bottom of the screen.
         */
        public ChatMsgDialog create() {
            dialog = new ChatMsgDialog(context, R.style.uy);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_chat_msg, null);
            ButterKnife.bind(this, layout);
            dialog.setContentView(layout);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            // getWindow can be null, and in that case the default position and size are kept.
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                // Without this, the window's default padding would keep the bar from spanning the
                // full width.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The keyboard opens with the dialog and the bar rides above it.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            return dialog;
        }

        /**
         * An empty interface; the only use shown casts it to LiveChatListener.
         */
        public interface SendListener{
        }
    }
}
