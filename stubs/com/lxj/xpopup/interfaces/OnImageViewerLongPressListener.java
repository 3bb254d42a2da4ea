// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: told when an image in
// ImageViewerPopupView is long-pressed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnImageViewerLongPressListener {
    void onLongPressed(ImageViewerPopupView popupView, int position);
}
