/*
 * Starts the billing purchase flow for the chosen product on the recharge pop view's activity once
 * the order request emits its empty response.
 */
package app.dialog;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solnora.live.util.dialog.RechargePopView;

import com.android.billingclient.api.ProductDetails;
import app.model.EmptyResponse;
import app.net.BasePresenter;
import app.util.BillingManager;

public class RechargeOrderSubscriber extends BasePresenter<EmptyResponse> {
    public final RechargePopView rechargeView;
    public final ProductDetails payArg;

    public RechargeOrderSubscriber(RechargePopView rechargeView, Context context, ProductDetails payArg) {
        super(context);
        this.rechargeView = rechargeView;
        this.payArg = payArg;
    }

    @Override
    public void onNext(EmptyResponse order) {
        JSON.toJSONString(payArg);
        // Unlike the first-recharge version, this does not dismiss the pop view, so it stays open
        // after the flow is launched.
        BillingManager.Holder.INSTANCE.launchBillingFlow(rechargeView.activity, payArg);
    }
}
