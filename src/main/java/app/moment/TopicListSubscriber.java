/*
 * Fills the topic list screen from a TopicList reply. Recommended topics come first, then the
 * rest, and an empty result shows an empty-state view.
 */
package app.moment;

import android.view.View;

import com.solnora.live.R;
import com.solnora.live.ui.moment.TopicListActivity;

import app.dispatch.AppUtils;
import app.model.TopicList;
import app.net.ApiException;
import app.net.BasePresenter;

public class TopicListSubscriber extends BasePresenter<TopicList> {

    private final TopicListActivity activity;

    public TopicListSubscriber(TopicListActivity activity){
        this.activity = activity;
    }

    @Override
    public void showError(ApiException e) {
        // Base error handling runs first, then the exception's displayMessage is toasted.
        super.showError(e);
        AppUtils.showToastText(e.displayMessage);
    }

    @Override
    public void onNext(TopicList value) {
        // Clearing first keeps repeated replies from stacking. Either list may be null and is then
        // skipped, so two null lists lead to the empty view.
        activity.topics.clear();
        if (value.recommendTopicList != null)
            activity.topics.addAll(value.recommendTopicList);
        if (value.topicList != null)
            activity.topics.addAll(value.topicList);
        activity.topicAdapter.setNewData(activity.topics);
        if (activity.topics.size() == 0)
            activity.topicAdapter.setEmptyView(View.inflate(activity.context, R.layout.gt, null));
    }
}
