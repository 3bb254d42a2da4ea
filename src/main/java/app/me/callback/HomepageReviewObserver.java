/*
 * Handles the review summary for the homepage. It writes the review total and the average score
 * into two text views, appends any returned reviews to the fragment's list and refreshes the
 * adapter. A null summary changes nothing.
 */
package app.me.callback;

import app.model.ReviewDetail;
import app.model.ReviewSummary;
import app.net.BasePresenter;

import com.solnora.live.ui.me.HomepageInfoFragment;

import java.util.List;

public class HomepageReviewObserver extends BasePresenter<ReviewSummary> {
    public final HomepageInfoFragment fragment;

    public HomepageReviewObserver(HomepageInfoFragment homepageInfoFragment) {
        this.fragment = homepageInfoFragment;
    }

    @Override
    public void onNext(ReviewSummary reviewSummary) {
        if (reviewSummary != null) {
            String str = reviewSummary.reviewTotal;
            String str2 = reviewSummary.avgScore;
            List<ReviewDetail> list = reviewSummary.reviewVOList;
            this.fragment.mTvRenRate.setText(str);
            this.fragment.mTvRateAvg.setText(str2);
            if (list != null && list.size() > 0) {
                // addAll appends, so each response adds to the reviews already shown rather than
                // replacing them.
                this.fragment.rateItems.addAll(list);
                this.fragment.rateAdapter.notifyDataSetChanged();
            }
        }
    }
}
