// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the options a popup is shown
// with (XPopup.Builder fills one; callers may also build it and set BasePopupView.popupInfo).
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;
    public boolean autoFocusEditText = true;
    public boolean isRequestFocus = true;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isDarkTheme = false;
    public boolean isClickThrough = false;
    public XPopupCallback xPopupCallback;
}
