/*
 * Handles the rank list's pull-to-refresh and row taps for RankFragment; the int passed to the
 * constructor is not kept.
 */
package app.me.callback;

import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.me.RankFragment;

import app.model.RankCustomer;

public final class RankListListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    public final RankFragment fragment;

    public RankListListener(RankFragment fragment2, int i) {
        this.fragment = fragment2;
    }

    @Override
    public void onRefresh() {
        RankFragment rankFragment = this.fragment;
        // The spinner is stopped before loadRank is called, so it disappears at once rather than
        // waiting for the new data.
        rankFragment.mSwpView.setRefreshing(false);
        rankFragment.loadRank();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        RankFragment rankFragment = this.fragment;
        // The position indexes rankList, and rows whose customerId is null or empty open nothing.
        RankCustomer rankCustomer = rankFragment.rankList.get(position);
        if (!TextUtils.isEmpty(rankCustomer.customerId)) {
            HomepageActivity.startWithChat(rankFragment.context, rankCustomer.customerId, false);
        }
    }
}
