/*
 * Binds each Integer into the title text as a string resource ID, so the data list holds resource
 * IDs rather than text. Only the row at position 0 is drawn selected.
 */
package com.solnora.live.ui.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

public class TitleAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, Integer data) {
        helper.setText(R.id.tv_title, data);
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setSelected(helper.getPosition() == 0);

        FrameLayout fl_container = helper.getView(R.id.fl_container);

    }

    protected TitleAdapter() {
        super(0);
    }
}
