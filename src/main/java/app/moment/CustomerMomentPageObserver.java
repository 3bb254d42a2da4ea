/*
 * Applies one page of a customer's moments to the activity. A non-empty page flagged as continuing
 * advances the cursor, appends its items and reports load-more complete. Any other page reports
 * the end of loading.
 */
package app.moment;

import com.solnora.live.ui.moment.CustomerMomentActivity;

import java.util.List;

import app.model.DynamicItem;
import app.model.DynamicListPage;
import app.net.BasePresenter;

public class CustomerMomentPageObserver extends BasePresenter<DynamicListPage> {

    private final CustomerMomentActivity activity;

    public CustomerMomentPageObserver(CustomerMomentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNext(DynamicListPage value) {
        // lastPageType 2 means more pages can be loaded
        List<DynamicItem> list = value.dynamics;
        if (list != null && list.size() > 0 && value.lastPageType == 2){
            // The last item's id becomes the cursor for the next CustomerMomentLoadTask; for
            // example, ids 41, 38, 35 leave lastDynamicId at 35.
            activity.lastDynamicId = list.get(list.size() - 1).dynamicId;
            activity.momentsAdapter.addData(value.dynamics);
            activity.momentsAdapter.loadMoreComplete();
        } else {
            // A null or empty list ends loading even when lastPageType is 2. A page with any other
            // lastPageType is not appended, even if it holds items.
            activity.momentsAdapter.loadMoreEnd();
        }
    }
}
