/*
 * Fills the comment popup's list from one page of reviews. It stores the page and its total on the
 * view and updates the total label. It then either shows an empty view or records the last review
 * id, enables load-more, filters the items and shows them. Both the success and error paths stop
 * the refresh spinner.
 */
package app.moment;

import android.view.View;

import app.model.DynamicReviewPage;
import app.model.DynamicDetail;
import app.net.ApiException;
import app.net.BasePresenter;


import com.solnora.live.R;
import com.solnora.live.ui.moment.MomentPopMsgView;

import java.util.ArrayList;
import java.util.List;

public class MomentPopMsgLoadObserver extends BasePresenter<DynamicReviewPage> {

    public final MomentPopMsgView view;

    public MomentPopMsgLoadObserver(MomentPopMsgView view) {
        super();
        this.view = view;
    }

    @Override
    public void showError(ApiException e) {
        super.showError(e);
        // Without this call, a failed load would leave the pull-to-refresh spinner turning.
        view.mLayoutSw.setRefreshing(false);
    }

    @Override
    public void onNext(DynamicReviewPage dynamicReviewPage) {
        view.reviewData = dynamicReviewPage;
        // The total is kept as a string and passed straight into the R.string.ly label format.
        String totalCount = (view.totalReviews = dynamicReviewPage.totalCount);
        // If no adapter exists yet, the page is still stored on the view, but neither the label
        // nor the list changes.
        if (view.commentsAdapter != null) {
            List<DynamicDetail.DynamicReviewItem> dynamicReviewDtos = dynamicReviewPage.dynamicReviewDtos;
            view.mTvAllReviews.setText(view.activity.getString(R.string.ly, totalCount));
            // A null list and an empty list are treated alike: the list is cleared and the gt
            // layout is shown instead.
            if (dynamicReviewDtos == null || dynamicReviewDtos.size() == 0) {
                view.commentsAdapter.setNewData(new ArrayList<DynamicDetail.DynamicReviewItem>());
                view.commentsAdapter.setEmptyView(View.inflate(view.activity, R.layout.gt, null));
            } else {
                // The id of the page's final item is stored on the view. Load-more is switched on
                // only when the page has at least one item.
                view.lastReviewId = ((DynamicDetail.DynamicReviewItem) dynamicReviewDtos.get(dynamicReviewDtos.size() - 1)).reviewId;
                view.commentsAdapter.setEnableLoadMore(true);
                view.commentsAdapter.setOnLoadMoreListener(view, view.mRecyclerMsgMoment);
                // Items pass through the view's filterReviewed before they reach the adapter.
                view.filterReviewed(dynamicReviewDtos);
                view.commentsAdapter.setNewData(dynamicReviewDtos);
            }
        }
        view.mLayoutSw.setRefreshing(false);
    }

}
