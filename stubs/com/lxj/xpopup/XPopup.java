// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the entry point. Builder
// collects options into a PopupInfo and its asXxx(...) methods build the popup with them.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    /**
     * Fixed in this stub; XPopup lets setPrimaryColor change it.
     */
    private static final int PRIMARY_COLOR = Color.parseColor("#121212");

    private XPopup() {
    }

    /** The accent colour of confirm buttons, checked list items and focused inputs. */
    public static int getPrimaryColor() {
        return PRIMARY_COLOR;
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** A bottom list of data; iconIds may be null; checkedPosition -1 marks none. */
        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds,
                int checkedPosition, OnSelectListener selectListener) {
            BottomListPopupView popupView = new BottomListPopupView(context, 0, 0);
            popupView.title = title == null ? null : title.toString();
            popupView.data = data;
            popupView.iconIds = iconIds;
            popupView.checkedPosition = checkedPosition;
            popupView.selectListener = selectListener;
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
