// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a centred card listing
// strings; a tap reports the position and text to the OnSelectListener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    public RecyclerView recyclerView;
    public String title;
    public String[] data;
    public int[] iconIds;
    public OnSelectListener selectListener;
    public int checkedPosition = -1;
    private ListContent content;

    /** The layout ids: the app always passes 0, and the card is built in code. */
    public CenterListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        content = new ListContent(this, 10);
        recyclerView = content.recyclerView;
        centerPopupContainer.addView(content.card, new FrameLayout.LayoutParams(getPopupWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        content.bind(title, data, iconIds, checkedPosition, selectListener);
    }
}
