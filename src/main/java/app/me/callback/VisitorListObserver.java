/*
 * Loads the visitor list and sets paging on its adapter. A last page (lastPageType 1) either shows
 * the empty view or shows the items and ends load-more. Any other page records the last item's id
 * in lastVisitorId, shows the page and keeps load-more enabled.
 */
package app.me.callback;

import android.content.Context;
import android.view.View;

import app.model.RecentCustomerList;
import app.net.BasePresenter;

import com.solnora.live.R;
import com.solnora.live.ui.me.VisitorActivity;

import java.util.List;

public class VisitorListObserver extends BasePresenter<RecentCustomerList> {
    public final VisitorActivity activity;

    public VisitorListObserver(VisitorActivity visitorActivity, Context context) {
        super(context);
        this.activity = visitorActivity;
    }

    @Override
    public void onNext(RecentCustomerList recentCustomerList) {
        if (recentCustomerList.lastPageType == 1) {
            List<RecentCustomerList.CustomerItem> list = recentCustomerList.list;
            // The empty view is set only when the last page has no items.
            if (list == null || list.size() == 0) {
                VisitorActivity visitorActivity = activity;
                visitorActivity.visitorAdapter.setEmptyView(View.inflate(visitorActivity.mActivity, R.layout.gt, null));
                return;
            }
            activity.visitorAdapter.replaceData(recentCustomerList.list);
            // Tells the adapter that nothing more will load.
            activity.visitorAdapter.loadMoreEnd();
            return;
        }
        // A page that is not the last must have at least one item; with 20 items, the id at index
        // 19 is stored as lastVisitorId.
        activity.lastVisitorId = ((RecentCustomerList.CustomerItem) recentCustomerList.list.get(recentCustomerList.list.size() - 1)).id;
        // replaceData swaps the adapter's whole list for this page instead of adding to it.
        activity.visitorAdapter.replaceData(recentCustomerList.list);
        activity.visitorAdapter.loadMoreComplete();
        activity.visitorAdapter.setEnableLoadMore(true);
    }
}
