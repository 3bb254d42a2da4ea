/*
 * Shows gifts in a grid of layout ey, with each AppGiftBean supplying an icon, a display name and
 * a coin price. One position at a time is highlighted with drawable t6. The caller owns the
 * selection: it changes selectedPosition and then refreshes the rows so that convert repaints the
 * backgrounds.
 */
package com.solnora.live.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;

import com.solnora.live.util.easyglide.EasyGlide;

import java.util.List;

public class GiftDialogAdapter extends BaseQuickAdapter {

    /**
     * Adapter position of the highlighted gift; it starts at 0, so the first gift is highlighted
     * until the caller changes it.
     */
    public int selectedPosition = 0;

    public GiftDialogAdapter(List data) {
        super(R.layout.ey, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AppGiftBean bean = (AppGiftBean) item;
        ImageView imageView = helper.getView(R.id.iv_image);
        LinearLayout layout = helper.getView(R.id.ll_container);

        EasyGlide.loadImage(mContext, bean.getGiftUrl(), imageView);
        helper.setText(R.id.tv_name, bean.getShowGiftName())
                .setText(R.id.tv_coin, bean.getGiftCoins() + "");
        // Both branches set a background because rows are recycled. Without the transparent reset,
        // a reused row would keep the t6 highlight from a previously selected item.
        if (helper.getPosition() == selectedPosition) {
            layout.setBackgroundResource(R.drawable.t6);
        } else {
            layout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
