/*
 * Opens the topic detail screen for the topic given at construction. The tapped position is not
 * used to look anything up in the adapter, so every row opens that same topic.
 */
package app.ui.misc;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.ui.adapter.TopicListAdapter;
import com.solnora.live.ui.moment.TopicDetailActivity;

import app.model.TopicList;

/**
 * 话题点击监听器，点击后跳转话题详情
 */
public class TopicClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final TopicListAdapter adapter;
    public final TopicList.TopicItem topic;


    public TopicClickListener(TopicListAdapter adapter, TopicList.TopicItem topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adt, View view, int position) {
        TopicDetailActivity.start(view.getContext(), topic.id);
    }
}
