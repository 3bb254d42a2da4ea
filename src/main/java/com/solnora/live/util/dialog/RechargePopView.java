/*
 * Bottom popup where the user buys coins. onCreate binds the views, shows coinCount as the first
 * balance, fills a three-column grid with six empty products, connects the billing manager,
 * requests the commodity list (handled by RechargeSubscriber) and the user's balance, and
 * registers RechargeCallback as the billing manager's product listener until onDismiss clears it.
 * A click on an item with a productId shows a shared loading popup and asks the server whether
 * that commodity is ready; RechargeOrderSubscriber then gets the result together with the item's
 * store details.
 */
package com.solnora.live.util.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import com.android.billingclient.api.ProductDetails;
import app.model.CoinProductList;
import app.model.CustomerProfile2;
import app.net.BasePresenter;
import app.dialog.PopupDialogs;
import app.dialog.RechargeGridLayoutManager;
import app.dialog.RechargeOrderSubscriber;
import app.dialog.RechargeSubscriber;
import app.util.BillingManager;
import app.util.StringUtil;

import base.BaseActivity2;

import app.events.DismissClickListener;

import java.util.ArrayList;
import java.util.List;

public class RechargePopView extends BottomPopupView implements BaseQuickAdapter.OnItemClickListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set by the caller before the popup is created; it only fills the balance text until
     * loadCoinBalance returns.
     */
    public int coinCount; //金币数

    @BindView(R.id.rcv_list)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tv_my_coins)
    public TextView mTvCoinNum;

    public BaseActivity2 activity;
    public RechargeItemRechargeItemAdapter adapter;

    public List<CoinProductList.CoinProduct> products;
    public List<ProductDetails> skuDetails;
    public BasePopupView loadingPopup;

    /**
     * Makes the height setting a one-time step: later calls return at once.
     */
    public boolean recyclerHeightSet = false;
    public boolean balanceLoaded;

    public RechargePopView(Context context) {
        super(context);
        // The context must be a BaseActivity2, otherwise the cast throws; its api and
        // addSubscription serve every request in this class.
        activity = (BaseActivity2)context;
    }

    private void setRecyclerViewH(int height) {
        if (recyclerHeightSet) {
            return;
        }
        recyclerHeightSet = true;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Fits two rows plus a 10 px margin: a row height of 150 gives 310.
        layoutParams.height = height * 2 + 10;
        mRecyclerView.setLayoutParams(layoutParams);
    }

    public static void updateRecyclerViewHeight(RechargePopView view, int height) {
        view.setRecyclerViewH(height);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.gx;
    }

    @Override
    public void onCreate() {
        ButterKnife.bind(this, this);

        mTvCoinNum.setText(activity.getString(R.string.uy) + " " + coinCount + " " + activity.getString(R.string.nv));

        // 1、初始化充值金额列表
        products = new ArrayList<>();

        // Six items fill two rows of the three-column grid before any data has come back.
        for (int i = 0; i < 6; i++) {
            products.add(new CoinProductList.CoinProduct());
        }

        // 2、设置列表适配器
        RechargeGridLayoutManager manager = new RechargeGridLayoutManager(this, activity, 3);
        mRecyclerView.setLayoutManager(manager);

        adapter = new RechargeItemRechargeItemAdapter(products);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        findViewById(R.id.iv_dia_close).setOnClickListener(new DismissClickListener(this));

        BillingManager.Holder.INSTANCE.startConnection();

        activity.addSubscription(activity.api.getCommodityList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new RechargeSubscriber(this, activity)));

        loadCoinBalance();

        BillingManager.Holder.INSTANCE.productListener = new RechargeCallback(this);
    }

    public final void loadCoinBalance() {
        activity.addSubscription(activity.api.getCustomerCenter()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<CustomerProfile2>() {
                    @Override
                    public void onNext(CustomerProfile2 userProfile) {
                        // The balance text is written only while balanceLoaded is false.
                        if (!balanceLoaded) {
                            // 3、设置我的金币
                            mTvCoinNum.setText(activity.getString(R.string.uy) + " " + StringUtil.doubleToString(userProfile.rechargeBal) + " " + activity.getString(R.string.nv));
                        }
                    }
                }));
    }

    @Override
    public void onDismiss() {
        BillingManager.Holder.INSTANCE.productListener = null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CoinProductList.CoinProduct selItem = products.get(position);
        // Clicks on items with a null or empty productId do nothing.
        if (!TextUtils.isEmpty(selItem.productId)) {
            // One loading popup is created on first use and shown again on later clicks.
            if (loadingPopup == null) {
                loadingPopup = PopupDialogs.showLoading(activity,activity.getString(R.string.t3));
            } else {
                loadingPopup.show();
            }

            // sku is null when the item has no store details attached; it is handed on as is.
            ProductDetails sku = selItem.mSkuDetails;

            activity.addSubscription(activity.api.checkCommodityReady(selItem.productId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new RechargeOrderSubscriber(this, activity, sku)));
        }
    }
}
