package com.solnora.live.util.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import java.util.List;

import app.core.DispatchRunnable;
import app.dialog.FirstRechargeSubscriber;
import app.events.DismissClickListener;
import app.model.CoinProductList;
import app.util.BillingManager;
import base.BaseActivity2;

/**
 * The first-recharge offer: the first coin product with a first-recharge bonus, its coins, bonus
 * and price; the button orders it and starts the store purchase. Must be created with a
 * BaseActivity2.
 */
public class FirstRechargePopView extends CenterPopupView {
    public final BaseActivity2 activity;

    public FrameLayout mLayout;
    public ImageView mIvBg;
    public LinearLayout mLayoutContent;
    public TextView mTvCoin1;
    public TextView mTvCoin2;
    public TextView mTvCoinPrice;

    /** The server's coin products, then matched with the store's details. */
    public List<CoinProductList.CoinProduct> products;
    public List<ProductDetails> skuDetails;
    /** The product on offer: one with a first-recharge bonus. */
    public CoinProductList.CoinProduct selectedItem;
    /** The loading popup shown while an order is placed; built on the first order. */
    public BasePopupView popup;

    public FirstRechargePopView(Context context) {
        super(context);
        // The cast throws ClassCastException when the context is not a BaseActivity2.
        activity = (BaseActivity2) context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_first_recharge;
    }

    @Override
    protected void onCreate() {
        mLayout = findViewById(R.id.fl_first_recharge);
        mIvBg = findViewById(R.id.iv_first_recharge_bg);
        mLayoutContent = findViewById(R.id.ll_first_recharge_content);
        mTvCoin1 = findViewById(R.id.tv_coin1);
        mTvCoin2 = findViewById(R.id.tv_coin2);
        mTvCoinPrice = findViewById(R.id.tv_coin_price);
        // Sizes the card from the screen width once it is laid out.
        post(new DispatchRunnable(this));
        findViewById(R.id.iv_first_recharge_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_first_recharge).setOnClickListener(new DismissClickListener(this));

        // The billing singleton holds one listener. Assigning it here replaces whatever another
        // screen set, so the listener is in place before startConnection.
        BillingManager.Holder.INSTANCE.productListener = new FirstRechargeCallback(this);
        BillingManager.Holder.INSTANCE.startConnection();
        // The request is added to the activity's disposables, so it is tied to the activity rather
        // than to this popup's dismissal.
        activity.addDisposable(activity.api.getCommodityList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new FirstRechargeSubscriber(this, activity)));
    }

    /** Drops the shared billing listener so the billing singleton does not keep this popup. */
    @Override
    protected void onDismiss() {
        // The field is cleared only while it still holds a FirstRechargeCallback, so a listener
        // set afterwards by another screen is kept. Any FirstRechargeCallback is cleared, not just
        // this popup's.
        if (BillingManager.Holder.INSTANCE.productListener instanceof FirstRechargeCallback) {
            BillingManager.Holder.INSTANCE.productListener = null;
        }
    }
}
