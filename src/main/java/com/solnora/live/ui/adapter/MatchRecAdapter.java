/*
 * Binds BlackedCustomer items to a name and a circular avatar, with placeholder he shown while
 * headUrl loads.
 */
package com.solnora.live.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.imageview.CircleImageView;

import app.model.BlackedCustomer;

public class MatchRecAdapter extends BaseQuickAdapter {

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        BlackedCustomer blackedCustomer = (BlackedCustomer)item;
        // Concatenating "" turns nickName into a String before it reaches setText.
        helper.setText(R.id.tv_name, blackedCustomer.nickName + "");
        CircleImageView circleImageView = helper.getView(R.id.civ_view);
        app.dispatch.AppUtils.glide(mContext)
                             .load(blackedCustomer.headUrl)
                             .placeholder(R.drawable.he)
                             .into(circleImageView);

    }

    /**
     * Protected, so only subclasses or same-package code can create this adapter. It passes layout
     * id 0 and supplies no data list.
     */
    protected MatchRecAdapter() {
        super(0);
    }
}
