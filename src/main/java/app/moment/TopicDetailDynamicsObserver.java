/*
 * Puts one page of moments into TopicDetailActivity's adapter and sets its paging state. A null
 * dynamics list is first replaced with an empty one, so the size checks below cannot throw. A
 * non-empty page replaces the adapter data through setNewData rather than appending to it, and
 * shows mTopWhite. An empty page hides mTopWhite and sets an inflated empty view instead.
 */
package app.moment;

import android.view.View;

import com.solnora.live.R;
import com.solnora.live.ui.moment.TopicDetailActivity;

import java.util.ArrayList;

import app.model.DynamicItem;
import app.model.DynamicListPage;
import app.net.BasePresenter;

public class TopicDetailDynamicsObserver extends BasePresenter<DynamicListPage> {
    public final TopicDetailActivity activity;

    public TopicDetailDynamicsObserver(TopicDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNext(DynamicListPage dynamicListPage) {
        if (dynamicListPage.dynamics == null) {
            dynamicListPage.dynamics = new ArrayList<>();
        }
        // A lastPageType of 1, or an empty page, ends paging: the list is either shown empty or
        // shown with load-more closed.
        if (dynamicListPage.lastPageType == 1 || dynamicListPage.dynamics.size() == 0) {
            // After the null replacement above only the size test can be true, so an empty page
            // goes this way whatever its lastPageType is.
            if (dynamicListPage.dynamics == null || dynamicListPage.dynamics.size() == 0) {
                activity.headerHolder.mTopWhite.setVisibility(View.GONE);
                activity.adapter.setEmptyView(View.inflate(activity.activity, R.layout.gt, null));
            } else {
                activity.adapter.setNewData(dynamicListPage.dynamics);
                activity.adapter.loadMoreEnd();
                activity.headerHolder.mTopWhite.setVisibility(View.VISIBLE);
            }
        } else {
            // On a non-final page the last item's id is stored for the next request.
            activity.lastDynamicId = ((DynamicItem) dynamicListPage.dynamics.get(dynamicListPage.dynamics.size() - 1)).dynamicId;
            activity.adapter.setNewData(dynamicListPage.dynamics);
            activity.adapter.loadMoreComplete();
            // setEnableLoadMore(true) keeps load-more on, so the list can ask for the page after
            // lastDynamicId.
            activity.adapter.setEnableLoadMore(true);
            activity.headerHolder.mTopWhite.setVisibility(View.VISIBLE);
        }
    }
}
