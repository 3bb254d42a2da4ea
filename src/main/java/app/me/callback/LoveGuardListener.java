/*
 * Routes the guard list screen's pull-to-refresh, load-more and row taps back to
 * LoveGuardActivity, which owns the page counter, the items list and the loading call; the int
 * constructor argument is not kept.
 */
package app.me.callback;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.me.LoveGuardActivity;
import com.solnora.live.util.dialog.GuardLoveDialog;

public final class LoveGuardListener implements GuardLoveDialog.Callback, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final LoveGuardActivity activity;

    public LoveGuardListener(LoveGuardActivity loveGuardActivity, int i) {
        this.activity = loveGuardActivity;
    }

    @Override
    public void onRefresh() {
        LoveGuardActivity loveGuardActivity = this.activity;
        // The page goes back to 0 before reloading, so the list is fetched from its start;
        // load-more below calls loadList without touching the page.
        loveGuardActivity.page = 0;
        loveGuardActivity.loadList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        LoveGuardActivity loveGuardActivity = this.activity;
        // The tapped position indexes activity.items, so it must match the adapter's rows.
        HomepageActivity.startWithChat(loveGuardActivity.context, loveGuardActivity.items.get(position).customerCommonViewDto.customerId, false);
    }

    @Override
    public void onLoadMoreRequested() {
        this.activity.loadList();
    }
}
