/*
 * Shows the user's coin balance and a grid of coin packages, and starts a readiness check when a
 * package is tapped. initView loads the balance and the package list from the server, connects the
 * billing singleton and registers two callbacks. A PurchaseEvent on the event bus reloads both the
 * balance and the packages, and the billing listener attaches store product details to matching
 * packages. loadWalletInfo hands the package list to BillingManager, whose product details come
 * back through that listener. loadBalance and onResume dismiss the loading popup shown on a tap,
 * and onDestroy detaches the listener from the singleton.
 */
package com.solnora.live.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity2;

import com.android.billingclient.api.ProductDetails;

import butterknife.BindView;
import butterknife.OnClick;

import app.me.callback.WalletProductObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.util.dialog.RechargeItemRechargeItemAdapter;
import com.lxj.xpopup.core.BasePopupView;

import app.dialog.PopupDialogs;

import app.model2.PurchaseEvent;


import java.util.ArrayList;
import java.util.List;

import app.events.DismissClickListener;

import app.model.CoinProductList;
import app.model.CustomerProfile2;

import app.net.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.BillingManager;
import app.util.EventBus;
import app.util.StatusBarUtil;
import app.util.StringUtil;

public class WalletActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Grid adapter holding the server's coin packages; store product details are written into its
     * items.
     */
    public RechargeItemRechargeItemAdapter adapterItem;
    public CoinProductList walletInfo;
    public BasePopupView loadingPopup;
    public View giftView;
    /**
     * Stays empty until a balance reply carries a bill URL. While it is empty, the order-detail
     * tap does nothing.
     */
    public String billDetailUrl = "";
    /**
     * Last list delivered by the billing listener; the matching itself runs over the adapter
     * items, not over this field.
     */
    public List<ProductDetails> skuDetailsList;
    public static final int REQUEST_NONE = 0;
    @BindView(R.id.iv_coin_type)
    public ImageView mIvCoinType;
    @BindView(R.id.recycler_recharge)
    public RecyclerView mRecyclerRecharge;
    @BindView(R.id.tv_gold_num)
    public TextView mTvGoldNum;
    @BindView(R.id.tv_order_detail)
    public TextView mTvOrderDetail;
    public CoinProductList.CoinProduct selectedItem;
    @BindView(R.id.top_view)
    public FrameLayout mTopView;

    @Override
    public int getLayoutId() {
        return R.layout.c7;
    }

    @Override
    public void initView() {
        this.transparentStatusBar = false;
        StatusBarUtil.applyTransparentStatusBar(this, REQUEST_NONE, null);
        // Three packages per row.
        this.mRecyclerRecharge.setLayoutManager(new GridLayoutManager(this.activity, 3));
        RechargeItemRechargeItemAdapter adapterItem = new RechargeItemRechargeItemAdapter(new ArrayList());
        this.adapterItem = adapterItem;
        this.mRecyclerRecharge.setAdapter(adapterItem);
        this.adapterItem.setOnItemClickListener(this);
        loadBalance();
        loadWalletInfo();
        BillingManager.Holder.INSTANCE.startConnection();
        // Any PurchaseEvent refreshes both the balance and the packages on the main thread.
        addDisposable(EventBus.Holder.INSTANCE.subject.ofType(PurchaseEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BasePresenter<PurchaseEvent>() {
            @Override
            public void onNext(PurchaseEvent balanceChangedEvent) {
                WalletActivity.this.loadBalance();
                WalletActivity.this.loadWalletInfo();
            }
        }));
        // The listener lives on the BillingManager singleton, so each new WalletActivity replaces
        // it and onDestroy clears it. Both callbacks switch to the UI thread before touching
        // views.
        BillingManager.Holder.INSTANCE.productListener = new BillingManager.ProductDetailsListener2() {
            @Override
            public void onComplete() {
                // onComplete refreshes only the balance; the package list is not reloaded.
                WalletActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WalletActivity.this.loadBalance();
                    }
                });
            }

            @Override
            public void onProductDetails(final List<ProductDetails> list) {
                WalletActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WalletActivity.this.skuDetailsList = list;
                        if (list != null) {
                            // For each product, the first package whose productId equals the store
                            // product id receives it. For example, product id A fills only the
                            // first package with id A, and packages with a null id never match.
                            // Unmatched products are dropped, and a null list changes only the
                            // stored field.
                            for (ProductDetails productDetails : list) {
                                for (CoinProductList.CoinProduct coinProduct : WalletActivity.this.adapterItem.getData()) {
                                    String str = coinProduct.productId;
                                    if (str != null && str.equals(productDetails.getProductId())) {
                                        coinProduct.mSkuDetails = productDetails;
                                        break;
                                    }
                                }
                                WalletActivity.this.adapterItem.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        };
    }

    public final void loadWalletInfo() {
        // Replaces the adapter contents with the server list, then asks billing for their product
        // details so the reply can be matched against these items.
        addDisposable(api.getCommodityList().compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BasePresenter<CoinProductList>(this.activity) {
            @Override
            public void onNext(CoinProductList coinProductList) {
                WalletActivity.this.walletInfo = coinProductList;
                WalletActivity.this.adapterItem.setNewData(coinProductList.list);
                BillingManager.Holder.INSTANCE.queryProductDetails(WalletActivity.this.walletInfo);
            }
        }));
    }

    public final void loadBalance() {
        BasePopupView basePopupView = this.loadingPopup;
        // Any loading popup still visible from a package tap is closed before the refresh.
        if (basePopupView != null && basePopupView.isShow()) {
            this.loadingPopup.dismiss();
        }
        addDisposable(api.getCustomerCenter().compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BasePresenter<CustomerProfile2>() {
            @Override
            public void onNext(CustomerProfile2 customerProfile2) {
                double d = customerProfile2.gainsBal;
                double d2 = customerProfile2.rechargeBal;
                // The displayed balance is rechargeBal; gainsBal only decides whether the gift
                // entry appears.
                WalletActivity.this.mTvGoldNum.setText(StringUtil.doubleToString(d2));
                // The gift entry is added at most once, since giftView stays set afterwards. It
                // needs the new-user restriction, gainsBal above 1000 and debug mode off; for
                // example, 1000.0 does not qualify but 1000.5 does.
                if (WalletActivity.this.giftView == null && AppUtils.isNewUserRestricted() && d > 1000.0d && !AppGlobals.debugMode) {
                    WalletActivity.this.giftView = View.inflate(WalletActivity.this.activity, R.layout.fr, null);
                    WalletActivity.this.mTopView.addView(WalletActivity.this.giftView);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) WalletActivity.this.giftView.getLayoutParams();
                    // 21 is Gravity.RIGHT | Gravity.CENTER_VERTICAL; the view is a 40dp square
                    // inset 40dp from the right edge.
                    layoutParams.gravity = 21;
                    int dpToPx = AppGlobals.dpToPx(40);
                    layoutParams.width = dpToPx;
                    layoutParams.height = dpToPx;
                    layoutParams.rightMargin = dpToPx;
                    WalletActivity.this.giftView.setLayoutParams(layoutParams);
                    // Taps go through DismissClickListener with a DiamondEntry wrapping this
                    // activity.
                    WalletActivity.this.giftView.setOnClickListener(new DismissClickListener(new DiamondEntry(WalletActivity.this)));
                }
                // The bill URL gets the access id, access token, language and databilltype=0
                // appended as query parameters. In debug mode, or when no URL is sent, the
                // previous value is kept.
                if (!TextUtils.isEmpty(customerProfile2.walletBillDetailUrl) && !AppGlobals.debugMode) {
                    WalletActivity.this.mTvOrderDetail.setText(R.string.he);
                    WalletActivity.this.billDetailUrl = new StringBuilder().append(customerProfile2.walletBillDetailUrl).append("?x-access-id=").append(AppGlobals.accessId).append("&x-access-token=").append(AppGlobals.accessToken).append("&language=").append(AppGlobals.language).append("&databilltype=0").toString();
                    String str = WalletActivity.this.billDetailUrl;
                }
            }
        }));
    }

    /**
     * Hands the activity to DismissClickListener, whose gift-view click loads the coin resale
     * settings (WalletCoinSellObserver).
     */
    public static class DiamondEntry {
        public final WalletActivity outer;

        public DiamondEntry(WalletActivity outer) {
            this.outer = outer;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the singleton's reference so billing replies after this point no longer reach
        // this destroyed activity.
        BillingManager.Holder.INSTANCE.productListener = null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The loading popup is created on the first tap and reused afterwards; loadBalance and
        // onResume both dismiss it.
        this.selectedItem = (CoinProductList.CoinProduct) baseQuickAdapter.getItem(i);
        if (this.loadingPopup == null) {
            this.loadingPopup = PopupDialogs.showLoading(this.activity, this.activity.getString(R.string.t3));
        } else {
            this.loadingPopup.show();
        }
        final CoinProductList.CoinProduct item = this.adapterItem.getItem(i);
        // mSkuDetails is null if billing details never matched this package. It is passed as is to
        // WalletProductObserver, along with the product id, once the server's readiness check
        // replies.
        final ProductDetails productDetails = item.mSkuDetails;
        final String str = item.productId;
        addDisposable(api.checkCommodityReady(str).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new WalletProductObserver(this, this.activity, str, productDetails)));
    }

    @Override
    public void onResume() {
        // Returning to this screen closes any loading popup still shown from a package tap.
        super.onResume();
        BasePopupView basePopupView = this.loadingPopup;
        if (basePopupView != null && basePopupView.isShow()) {
            this.loadingPopup.dismiss();
        }
    }

    @OnClick({R.id.tv_order_detail, R.id.iv_back, R.id.iv_app_service})
    public void onViewClicked(View view) {
        // The customer-service tap passes -2, -2 and back finishes. Order detail opens the bill
        // URL in WebviewActivity only after a balance reply has set it.
        int id = view.getId();
        if (id != R.id.iv_app_service) {
            if (id != R.id.iv_back) {
                if (id == R.id.tv_order_detail && !TextUtils.isEmpty(this.billDetailUrl)) {
                    WebviewActivity.start(this.activity, this.billDetailUrl);
                    return;
                }
                return;
            }
            finish();
            return;
        }
        AppGlobals.openCustomerService(-2, -2);
    }
}
