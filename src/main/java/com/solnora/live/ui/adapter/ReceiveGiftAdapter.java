/*
 * Shows each gift with its image, name and received count, drawing gifts with a zero count in
 * greyscale.
 */
package com.solnora.live.ui.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import com.solnora.live.util.easyglide.EasyGlide;
import app.model.GiftList;

import java.util.List;

public class ReceiveGiftAdapter extends BaseQuickAdapter {
    public ReceiveGiftAdapter(List data) {
        super(R.layout.fx, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        GiftList.GiftItem item = (GiftList.GiftItem) o;
        ImageView iv_gift_show = helper.getView(R.id.iv_gift_show);
        EasyGlide.loadImage(mContext, item.giftImage, iv_gift_show);
        // Prefixing "" turns a null name into the text "null" instead of passing null.
        helper.setText(R.id.tv_gift_name, "" + item.giftName);

        // A count of zero applies a saturation-0 colour matrix and clears the count. Otherwise the
        // filter is removed, which recycled views need because they keep the old filter, and the
        // count reads like "X 3".
        if (item.giftNum == 0) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0f);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            iv_gift_show.setColorFilter(filter);
            helper.setText(R.id.tv_gift_rec, "");
        } else {
            iv_gift_show.setColorFilter(null);
            helper.setText(R.id.tv_gift_rec, "X " + item.giftNum);
        }
    }
}
