/*
 * Fills each recharge grid cell with a coin amount and a price. When a product carries a
 * first-recharge bonus, the coin text becomes the bonus total over the base amount, and the price
 * shown is the store's formatted price whenever store product details are attached.
 */
package com.solnora.live.util.dialog;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import com.android.billingclient.api.ProductDetails;
import app.model.CoinProductList;
import app.util.AppGlobals;
import com.blankj.utilcode.util.SpanUtils;
import app.util.StringUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class RechargeItemRechargeItemAdapter extends BaseQuickAdapter<CoinProductList.CoinProduct,BaseViewHolder> {
    public RechargeItemRechargeItemAdapter(List<CoinProductList.CoinProduct> data) {
        super(R.layout.ez, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CoinProductList.CoinProduct item) {

        // The cast drops any fraction: 99.9 coins shows as 99.
        helper.setText(R.id.tv_coin_show, ""+(int)item.coin);
        helper.setText(R.id.tv_mon_show, StringUtil.formatNumericString(item.price));

        if (item.coinPresentFirstRecharge > 0) {
            SpanUtils builder = new SpanUtils();
            // With 100 coins and a bonus of 20 this gives "120" on the first line and "  100  "
            // below it; the font size, bold, underline and color calls style only that second
            // span, and the result replaces the plain text set above.
            builder.append(((int) (item.coin + item.coinPresentFirstRecharge)) + "\n");
            builder.append("  " + (int) (item.coin) + "  ");
            builder.setFontSize(11);
            builder.setBold();
            builder.setUnderline();
            builder.setForegroundColor(AppGlobals.getColor2(R.color.ef));
            builder.create();
            helper.setText(R.id.tv_coin_show, builder.create());
        }

        ImageView ivGiveaway = helper.getView(R.id.iv_giveaway);
        if (item.coinPresentFirstRecharge != 0) {
            ivGiveaway.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.lt).into(ivGiveaway);
        } else {
            ivGiveaway.setVisibility(View.GONE);
        }

        ProductDetails skuDetails = item.mSkuDetails;
        if (skuDetails != null) {
            helper.setText(R.id.tv_mon_show, skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
        }
    }
}
