/*
 * Takes the coin product list response, stores its products on the recharge pop view, refreshes
 * the adapter with them, and asks the billing manager to look up their store details.
 */
package app.dialog;

import android.content.Context;

import com.solnora.live.util.dialog.RechargePopView;

import app.model.CoinProductList;
import app.net.BasePresenter;
import app.util.BillingManager;

public class RechargeSubscriber extends BasePresenter<CoinProductList> {
    public final RechargePopView rechargeView;

    public RechargeSubscriber(RechargePopView rechargeView, Context context) {
        super(context);
        this.rechargeView = rechargeView;
    }

    @Override
    public void onNext(CoinProductList rows) {
        // There is no null check, unlike FirstRechargeSubscriber, so a null response throws
        // NullPointerException here.
        rechargeView.products = rows.list;
        rechargeView.adapter.setNewData(rechargeView.products);
        BillingManager.Holder.INSTANCE.queryProductDetails(rows);
    }
}
