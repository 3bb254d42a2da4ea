package app.me.callback;

import android.content.Context;

import app.billing.BillingProduct;
import app.model.EmptyResponse;
import app.net.BasePresenter;
import app.util.BillingManager;

import com.alibaba.fastjson.JSON;
import com.solnora.live.ui.me.WalletActivity;

public class WalletProductObserver extends BasePresenter<EmptyResponse> {
    public final WalletActivity activity;
    public final String productId;
    public final BillingProduct callback;

    public WalletProductObserver(WalletActivity walletActivity, Context context, String str, BillingProduct billingProduct) {
        super(context);
        this.activity = walletActivity;
        this.productId = str;
        this.callback = billingProduct;
    }

    @Override
    public void onNext(EmptyResponse emptyResponse) {
        if (this.activity.selectedProduct.productId.equals(this.productId)) {
            JSON.toJSONString(this.callback);
            BillingManager billingManager = BillingManager.InstanceHolder.instance;
            WalletActivity walletActivity = this.activity;
            billingManager.launchBillingFlow(walletActivity.mActivity, this.callback);
        }
    }
}
