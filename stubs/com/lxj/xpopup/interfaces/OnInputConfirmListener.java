// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: receives the text of
// InputConfirmPopupView's EditText when its confirm button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
