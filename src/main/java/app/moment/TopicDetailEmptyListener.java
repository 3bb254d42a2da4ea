package app.moment;

import app.callback.ActionCallback;

import com.solnora.live.ui.moment.TopicDetailActivity;

/**
 * 主题详情空监听
 */
public class TopicDetailEmptyListener implements ActionCallback {

    public TopicDetailEmptyListener(TopicDetailActivity activity) {
    }

    /**
     * Confirm callback that takes no action.
     */
    @Override
    public void onAction() {

    }
}
