/*
 * Handles the server's reply to a first-recharge order. Once the order request emits, it starts
 * the billing purchase flow for the chosen product on the pop view's activity and then closes the
 * pop view.
 */
package app.dialog;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solnora.live.util.dialog.FirstRechargePopView;

import com.android.billingclient.api.ProductDetails;
import app.model.EmptyResponse;
import app.net.BasePresenter;
import app.util.BillingManager;

public class FirstRechargeOrderSubscriber extends BasePresenter<EmptyResponse> {
    public final FirstRechargePopView firstRechargeView;
    public final ProductDetails payArg;

    public FirstRechargeOrderSubscriber(FirstRechargePopView firstRechargeView, Context context, ProductDetails payArg) {
        super(context);
        this.firstRechargeView = firstRechargeView;
        this.payArg = payArg;
    }

    @Override
    public void onNext(EmptyResponse emptyResponse) {
        JSON.toJSONString(payArg);
        // By Rx rules onNext runs only when the order request succeeds, so a failed request never
        // starts a purchase or closes the view.
        BillingManager.Holder.INSTANCE.launchBillingFlow(firstRechargeView.activity, payArg);
        firstRechargeView.dismiss();
    }
}
