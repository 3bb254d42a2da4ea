/*
 * Receives store product details for the first-recharge popup and applies them on the main thread,
 * since both callbacks touch views. onComplete closes the popup if it is still shown.
 * onProductDetails stores the list, attaches each detail to the local product with the same
 * productId and picks a product carrying a first-recharge bonus. That product's coins, bonus and
 * store price then go into the popup's texts.
 */
package com.solnora.live.util.dialog;

import app.model.CoinProductList;
import com.android.billingclient.api.ProductDetails;
import app.util.AppGlobals;
import app.util.BillingManager;
import app.util.StringUtil;

import java.util.List;

public class FirstRechargeCallback implements BillingManager.ProductDetailsListener2 {
    public final FirstRechargePopView view;

    public FirstRechargeCallback(FirstRechargePopView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        AppGlobals.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (view.popup != null && view.popup.isShow()) {
                    view.popup.dismiss();
                }
            }
        });
    }

    @Override
    public void onProductDetails(final List<ProductDetails> productDetails) {
        AppGlobals.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The raw list is stored even when it is null.
                view.skuDetails = productDetails;
                if (productDetails != null && view.products != null) {
                    for (ProductDetails p : productDetails) {
                        for (CoinProductList.CoinProduct product : view.products) {
                            // Each detail goes to the first local product whose productId matches;
                            // the break stops the search there. Every matched product with a
                            // positive bonus becomes selectedItem, so the last one wins. Example:
                            // details for A (bonus 0) then B (bonus 50) select B.
                            if (product.productId != null && product.productId.equals(p.getProductId())) {
                                product.mSkuDetails = p;
                                // 记录首次充值
                                if (product.coinPresentFirstRecharge > 0) {
                                    view.selectedItem = product;
                                }
                                break;
                            }
                        }
                    }
                }
                // If no matched product has a bonus, selectedItem keeps its earlier value, and the
                // texts are untouched when that is null.
                if (view.selectedItem != null) {
                    view.mTvCoin1.setText(StringUtil.formatNumericString(view.selectedItem.coin + ""));
                    view.mTvCoin2.setText("+" + StringUtil.doubleToString(view.selectedItem.coinPresentFirstRecharge));
                    ProductDetails temp = view.selectedItem.mSkuDetails;
                    // The price text is set only when the product has one-time purchase offer
                    // details.
                    if (temp != null && temp.getOneTimePurchaseOfferDetails() != null) {
                        String price = view.selectedItem.mSkuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                        view.mTvCoinPrice.setText(price);
                    }
                }
            }
        });
    }
}
