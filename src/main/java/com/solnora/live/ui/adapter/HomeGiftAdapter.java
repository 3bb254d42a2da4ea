/*
 * Shows received gifts in layout fa, each as a rounded image followed by an "x" count, taken from
 * CustomerInfo2.GiftItem entries.
 */
package com.solnora.live.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import app.model.CustomerInfo2;

import com.solnora.live.util.easyglide.EasyGlide;

import java.util.List;

public class HomeGiftAdapter extends BaseQuickAdapter {
    public HomeGiftAdapter(List data) {
        super(R.layout.fa, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        CustomerInfo2.GiftItem giftItem = (CustomerInfo2.GiftItem)item;
        ImageView imageView = helper.getView(R.id.iv_gift);
        // Corner radius 30 is passed to EasyGlide together with a second argument of 0.
        EasyGlide.loadRoundCornerImage(mContext, giftItem.imgUrl, 30, 0, imageView);
        // The count is prefixed with "x"; a num of 5 shows x5.
        helper.setText(R.id.tv_count, "x" + giftItem.num);
    }
}
