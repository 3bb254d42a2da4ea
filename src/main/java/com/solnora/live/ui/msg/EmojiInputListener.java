package com.solnora.live.ui.msg;

import android.text.Editable;
import android.view.KeyEvent;

import app.emoticon.OnEmoticonClickListener;

public class EmojiInputListener implements OnEmoticonClickListener {

    public final ChatActivity owner;

    public EmojiInputListener(ChatActivity owner) {
        this.owner = owner;
    }

    @Override public void onEmojiClick(String emoji) {
        Editable mEditText = owner.mEditTextMessage.getText();
        // "/DEL" stands for the picker's delete key
        if (emoji.equals("/DEL")) {
            owner.mEditTextMessage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            // Selection ends are -1 when the field has no selection, so both ends are clamped to 0
            // before replacing.
            int start = owner.mEditTextMessage.getSelectionStart();
            int end = owner.mEditTextMessage.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            // Replaces the selected range with the emoji, or inserts it at the caret when start
            // equals end.
            mEditText.replace(start, end, emoji);
        }
    }
}
