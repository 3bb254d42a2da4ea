/*
 * Binds each CustomerRegisterInfo in the list into one rank row, showing its number, nickname,
 * register date and photo.
 */
package com.solnora.live.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.imageview.HeadImageView;

import java.util.List;

import app.model.CustomerRegisterInfo;

public class MyInvRankAdapter extends BaseQuickAdapter {
    public MyInvRankAdapter(List data) {
        super(R.layout.ep, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        CustomerRegisterInfo item = (CustomerRegisterInfo) o;
        // The number becomes text by concatenation. setGone maps false to GONE and true to
        // VISIBLE, so the card label is hidden and the time label shown on every bind, even on
        // recycled rows.
        helper.setText(R.id.tv_rank_no,item.no+"")
                .setText(R.id.tv_u_name,item.nickName)
                .setText(R.id.tv_u_time,item.registerDate)
                .setGone(R.id.tv_u_card, false)
                .setGone(R.id.tv_u_time, true);

        HeadImageView ivHeader = helper.getView(R.id.iv_header);
        ivHeader.loadPhoto(item.photo);

    }
}
