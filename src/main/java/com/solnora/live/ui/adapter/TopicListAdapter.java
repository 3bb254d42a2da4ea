/*
 * Shows one topic per row: the title prefixed with '#', a formatted content count, and a
 * four-column grid of the topic's picture URLs handled by a nested TopicPicAdapter.
 */
package com.solnora.live.ui.adapter;

import app.ui.misc.TopicClickListener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import java.util.List;

import app.model.TopicList;

public class TopicListAdapter extends BaseQuickAdapter<TopicList.TopicItem, BaseViewHolder> {

    public TopicListAdapter(List<TopicList.TopicItem> data) {
        super(R.layout.g7, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TopicList.TopicItem item) {
        helper.setText(R.id.tv_topic_title, "#"+item.title);
        helper.setText(R.id.tv_moments_count, mContext.getString(R.string.a0_, item.contentNum));

        RecyclerView recyclerView = helper.getView(R.id.recycler_topic_pic);
        // Each bind builds a new grid manager and a new TopicPicAdapter, so a recycled row never
        // keeps the previous topic's pictures.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(gridLayoutManager);

        TopicPicAdapter topicPicAdapter = new TopicPicAdapter(item.dynamicUrls);
        recyclerView.setAdapter(topicPicAdapter);
        // A picture click goes to TopicClickListener along with this adapter and the topic.
        topicPicAdapter.setOnItemClickListener(new TopicClickListener(this, item));


    }


}
