// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: ConfirmPopupView with a
// visible EditText whose text goes to the OnInputConfirmListener on confirm.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Shows ConfirmPopupView's EditText, prefilled, and on confirm passes its trimmed text to
 * inputConfirmListener without calling confirmListener.
 */
public class InputConfirmPopupView extends ConfirmPopupView {
    public String inputContent;
    public OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    public EditText getEditText() {
        return et_input;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_input.setVisibility(VISIBLE);
        et_input.setHint(hint);
        if (inputContent != null) {
            et_input.setText(inputContent);
            et_input.setSelection(inputContent.length());
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput) && popupInfo.autoFocusEditText) {
            showSoftInput(et_input);
        }
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(et_input.getText().toString().trim());
        }
        if (!Boolean.FALSE.equals(popupInfo.autoDismiss)) {
            dismiss();
        }
    }
}
