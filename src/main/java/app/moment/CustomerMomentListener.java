/*
 * Handles two adapter events for CustomerMomentActivity. A tap on a moment points
 * mMomentPopMsgView at that item's dynamicId, shows the panel and loads its data. A load-more
 * request posts a CustomerMomentLoadTask to mRecyclerComments, so it runs later on that view's
 * message queue.
 */
package app.moment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.ui.moment.CustomerMomentActivity;

import app.model.DynamicItem;

public final class CustomerMomentListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

  public final CustomerMomentActivity activity;

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    CustomerMomentActivity cus = activity;
    // Every adapter item must be a DynamicItem, or this cast fails.
    DynamicItem item = (DynamicItem) cus.momentsAdapter.getItem(position);
    cus.mMomentPopMsgView.setDynamicId(item.dynamicId);
    cus.mMomentPopMsgView.showPanel();
    cus.mMomentPopMsgView.loadData(true);
  }

  @Override
  public void onLoadMoreRequested() {
    activity.mRecyclerComments.post(new CustomerMomentLoadTask(activity));
  }

  public CustomerMomentListener(CustomerMomentActivity activity, int mode) {
    this.activity = activity;
  }
}
