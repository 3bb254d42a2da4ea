/*
 * Binds coin products offered for purchase, showing each coin amount and a price.
 */
package com.solnora.live.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import app.util.StringUtil;

import com.android.billingclient.api.ProductDetails;

import app.model.CoinProductList;

public class RechargeAdapter extends BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder helper, Object o) {
        CoinProductList.CoinProduct item = (CoinProductList.CoinProduct) o;
        // The int cast drops any fraction of coin. The server price is set first and then replaced
        // by the store's formatted price whenever ProductDetails are attached.
        helper.setText(R.id.tv_coin_num,(int)item.coin+"").setText(R.id.tv_price, StringUtil.formatNumericString(item.price));
        ProductDetails skuDetails = item.mSkuDetails;
        if (skuDetails != null) {
            helper.setText(R.id.tv_price, skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
        }
    }

    protected RechargeAdapter() {
        super(0);
    }
}
