// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: lets the caller hand
// ImageViewerPopupView the source view of the page now shown.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
