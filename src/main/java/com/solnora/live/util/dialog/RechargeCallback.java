/*
 * Feeds store product details into the recharge popup's coin list, posting to the main thread
 * because views are updated. onComplete closes the loading popup if it is shown and reloads the
 * coin balance. onProductDetails stores the list and attaches each detail to the adapter product
 * with the same productId.
 */
package com.solnora.live.util.dialog;

import app.model.CoinProductList;
import com.android.billingclient.api.ProductDetails;
import app.util.AppGlobals;
import app.util.BillingManager;

import java.util.List;

public class RechargeCallback implements BillingManager.ProductDetailsListener2 {
    public final RechargePopView view;

    public RechargeCallback(RechargePopView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        AppGlobals.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (view.loadingPopup != null && view.loadingPopup.isShow()) {
                    view.loadingPopup.dismiss();
                }

                // The balance is reloaded on every completion, whether or not the loading popup
                // was showing.
                view.loadCoinBalance();
            }
        });
    }

    @Override
    public void onProductDetails(final List<ProductDetails> productDetails) {
        AppGlobals.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                view.skuDetails = productDetails;
                if (productDetails != null && view.adapter != null) {
                    for (ProductDetails p : productDetails) {
                        for (CoinProductList.CoinProduct product : view.adapter.getData()) {
                            // Only the first adapter product with a matching productId receives
                            // the detail; the break ends the search.
                            if (product.productId != null && product.productId.equals(p.getProductId())) {
                                product.mSkuDetails = p;
                                break;
                            }
                        }
                        // This sits inside the outer loop, so the list is refreshed once per
                        // received detail. For example, five details cause five refreshes.
                        view.adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
