/*
 * Binds WalletActivity's balance text, package grid, coin-type image, order-detail text and top
 * container from the inflated layout. Taps on order detail, back and customer service are routed
 * to onViewClicked, which tells them apart by id. Each tap passes through a
 * DebouncingOnClickListener, so rapid repeat taps are dropped. unbind reverses all of this once:
 * it nulls the activity's view fields and removes the three listeners, and any later call throws
 * IllegalStateException.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.solnora.live.R;

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Clickable views kept only so unbind can detach their listeners.
     */
    public View backView;
    public View billDetailView;
    public View appServiceView;
    public WalletActivity target;

    public WalletActivity_ViewBinding(final WalletActivity walletActivity, View view) {
        this.target = walletActivity;
        walletActivity.mTvGoldNum = Utils.castView(Utils.findRequiredView(view, R.id.tv_gold_num, "field 'mTvGoldNum'"), R.id.tv_gold_num, "field 'mTvGoldNum'", TextView.class);
        walletActivity.mRecyclerRecharge = Utils.castView(Utils.findRequiredView(view, R.id.recycler_recharge, "field 'mRecyclerRecharge'"), R.id.recycler_recharge, "field 'mRecyclerRecharge'", RecyclerView.class);
        walletActivity.mIvCoinType = Utils.castView(Utils.findRequiredView(view, R.id.iv_coin_type, "field 'mIvCoinType'"), R.id.iv_coin_type, "field 'mIvCoinType'", ImageView.class);
        // Order detail is both a field and a click target, so one lookup serves both.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_order_detail, "field 'mTvOrderDetail' and method 'onViewClicked'");
        walletActivity.mTvOrderDetail = Utils.castView(findRequiredView, R.id.tv_order_detail, "field 'mTvOrderDetail'", TextView.class);
        this.billDetailView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                walletActivity.onViewClicked(view2);
            }
        });
        walletActivity.mTopView = Utils.castView(Utils.findRequiredView(view, R.id.top_view, "field 'mTopView'"), R.id.top_view, "field 'mTopView'", FrameLayout.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        this.backView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                walletActivity.onViewClicked(view2);
            }
        });
        // The customer-service icon has no activity field; only its listener is bound.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_app_service, "method 'onViewClicked'");
        this.appServiceView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                walletActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity walletActivity = this.target;
        if (walletActivity != null) {
            // target is cleared first; it is the only flag that tells a repeated unbind apart.
            this.target = null;
            walletActivity.mTvGoldNum = null;
            walletActivity.mRecyclerRecharge = null;
            walletActivity.mIvCoinType = null;
            walletActivity.mTvOrderDetail = null;
            walletActivity.mTopView = null;
            this.billDetailView.setOnClickListener(null);
            this.billDetailView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.appServiceView.setOnClickListener(null);
            this.appServiceView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
