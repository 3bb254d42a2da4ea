package app.moment;

import android.content.Intent;

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.solnora.live.ui.me.ReportActivity;
import com.solnora.live.ui.moment.MomentPopMsgView;

import app.me.callback.IntentFactory;
import app.model.DynamicDetail;
import app.util.AppGlobals;

/**
 * The menu of one review in the comments panel: the user's own review offers "Delete", anyone
 * else's offers "Report". Either way the review is hidden from this user from then on (its id is
 * kept per user and moment, and the panel leaves such reviews out); a report also opens the report
 * screen for the review's author.
 */
public class MomentReviewSelectListener implements OnSelectListener {
    public final MomentPopMsgView view;
    public final DynamicDetail.DynamicReviewItem review;
    public final int position;

    public MomentReviewSelectListener(MomentPopMsgView view, DynamicDetail.DynamicReviewItem review, int position) {
        this.view = view;
        this.review = review;
        this.position = position;
    }

    @Override
    public void onSelect(int which, String text) {
        // Both menus have a single entry.
        if (which != 0 || review == null) {
            return;
        }
        // A review without author info is still hidden, but it cannot be reported.
        String authorId = review.customerInfo != null ? review.customerInfo.customerId : null;
        // The report screen opens only for someone else's review; on the user's own review the
        // entry deletes, so it is only hidden.
        if (authorId != null && !authorId.equals(AppGlobals.accessId)) {
            Intent intent = IntentFactory.newIntent(view.activity, ReportActivity.class, "customId", authorId);
            intent.putExtra("accusationTargetType", 1);
            view.activity.startActivity(intent);
        }
        view.saveReviewId(review);
        // The bounds check keeps a stale position from throwing if the list changed since the menu
        // opened; the id is saved either way.
        if (position >= 0 && position < view.commentsAdapter.getData().size()) {
            view.commentsAdapter.remove(position);
        }
        // Counted even when no row was removed here, since the review stays hidden from now on.
        view.hiddenReviewCount++;
        view.updateReviewCount();
    }
}
