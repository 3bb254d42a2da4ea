/*
 * Enables the chat dialog's send image only while the input holds text. Once the field is empty,
 * the image is disabled and the chat hint is set again.
 */
package com.solnora.live.util.dialog;

import android.text.Editable;

import com.solnora.live.R;

import app.util.SimpleTextWatcher;

public class ChatMsgTextWatcher extends SimpleTextWatcher {
    public final ChatMsgDialog.Builder builder;

    public ChatMsgTextWatcher(ChatMsgDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            builder.mImageView.setEnabled(true);
        } else {
            builder.mImageView.setEnabled(false);
            builder.mEditText.setHint(R.string.chat_input_hint);
        }
    }
}
