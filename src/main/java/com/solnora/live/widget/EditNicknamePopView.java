/*
 * The nickname field is read in onCreate, so it must be set before the sheet is shown. A watcher
 * cuts input back to MAX_LENGTH and updates the counter; save checks the trimmed text, passes it
 * to the listener and closes the sheet, while iv_down closes it without saving.
 */
package com.solnora.live.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.solnora.live.R;

import app.dispatch.AppUtils;

/**
 * Bottom sheet for editing the user's own nickname: starts from nickname, counts characters up to
 * MAX_LENGTH, and hands the trimmed new name to onConfirmListener on save.
 */
public class EditNicknamePopView extends BottomPopupView {
    public static final int MAX_LENGTH = 30;

    public String nickname;
    public OnConfirmListener onConfirmListener;
    public EditText editText;
    public TextView countView;

    public EditNicknamePopView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.gn;
    }

    @Override
    public void onCreate() {
        editText = findViewById(R.id.edit_nickname);
        countView = findViewById(R.id.tv_num);
        editText.setText(nickname);
        // A null nickname gives 0. Math.min keeps the cursor inside the text the EditText actually
        // holds, since setSelection beyond its length throws.
        int length = nickname == null ? 0 : Math.min(nickname.length(), editText.getText().length());
        editText.setSelection(length);
        // The watcher is added only after setText, so a longer starting nickname is not cut and
        // the counter reads above MAX_LENGTH until the text is edited.
        countView.setText(length + "/" + MAX_LENGTH);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasting 35 characters shows the toast and cuts the text to 30. The delete starts
                // the watcher again, and that second call only sees 30 characters and updates the
                // counter.
                if (s.length() > MAX_LENGTH) {
                    AppUtils.showToastRes(R.string.fc);
                    s.delete(MAX_LENGTH, s.length());
                }
                countView.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        findViewById(R.id.iv_down).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString().trim();
                // Text made only of spaces trims to empty: the toast shows and the sheet stays
                // open.
                if (TextUtils.isEmpty(text)) {
                    AppUtils.showToastRes(R.string.h_);
                    return;
                }
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(text);
                }
                // Closes even when no listener is set.
                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        /** The new nickname, trimmed and not empty. */
        void onConfirm(String nickname);
    }
}
