// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: reports the item picked in
// BottomListPopupView / CenterListPopupView.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
