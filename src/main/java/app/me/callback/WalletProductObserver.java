/*
 * After the server accepts a purchase request, starts the billing flow for the given product
 * details through the BillingManager singleton. It does so only while that product is still the
 * wallet's selected item.
 */
package app.me.callback;

import android.content.Context;

import com.android.billingclient.api.ProductDetails;
import app.model.EmptyResponse;
import app.net.BasePresenter;
import app.util.BillingManager;

import com.alibaba.fastjson.JSON;
import com.solnora.live.ui.me.WalletActivity;

public class WalletProductObserver extends BasePresenter<EmptyResponse> {
    public final WalletActivity activity;
    /**
     * The product id captured when the request was made, checked against the selection when the
     * reply arrives.
     */
    public final String productId;
    public final ProductDetails callback;

    public WalletProductObserver(WalletActivity walletActivity, Context context, String str, ProductDetails billingProduct) {
        super(context);
        this.activity = walletActivity;
        this.productId = str;
        this.callback = billingProduct;
    }

    @Override
    public void onNext(EmptyResponse emptyResponse) {
        // If the user chose another product before the reply came back, no billing flow starts.
        if (this.activity.selectedItem.productId.equals(this.productId)) {
            JSON.toJSONString(this.callback);
            BillingManager billingManager = BillingManager.Holder.INSTANCE;
            WalletActivity walletActivity = this.activity;
            // Uses the activity's mActivity and the ProductDetails passed in at construction.
            billingManager.launchBillingFlow(walletActivity.mActivity, this.callback);
        }
    }
}
