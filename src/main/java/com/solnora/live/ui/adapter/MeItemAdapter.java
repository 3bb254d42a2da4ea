/*
 * Renders menu entries of layout fe from MenuItem objects, with an icon resource, a name, and a
 * numeric badge that shows only when the count is non-zero.
 */
package com.solnora.live.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import app.model.MenuItem;

import java.util.List;

public class MeItemAdapter extends BaseQuickAdapter {

    public MeItemAdapter(List data) {
        super(R.layout.fe, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MenuItem menuItem = (MenuItem) item;
        // showNum is turned into text for the badge. The badge is hidden while showNum is 0 but
        // keeps its space in the layout.
        helper.setImageResource(R.id.iv_img, menuItem.imageRes)
                .setText(R.id.tv_name, menuItem.itemName)
                .setText(R.id.tv_show_cnt, menuItem.showNum + "")
                .setVisible(R.id.tv_show_cnt, menuItem.showNum != 0);
    }
}
