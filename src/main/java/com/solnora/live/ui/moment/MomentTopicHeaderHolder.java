/*
 * Builds a header view with a horizontal list of topic groups and a "more" icon. The constructor
 * inflates the layout and binds the annotated fields with ButterKnife. It then gives the recycler
 * a TopicHeaderAdapter that starts with an empty list; callers fill it through the public adapter
 * field. Tapping an item opens the detail screen for that item's topicId, and tapping the icon
 * opens TopicListActivity.
 */
package com.solnora.live.ui.moment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import app.moment.TopicHeaderAdapter;

import java.util.ArrayList;

import app.model.TopicGroupList;
import base.BaseActivity2;

public class MomentTopicHeaderHolder implements BaseQuickAdapter.OnItemClickListener {
    public BaseActivity2 context;
    public View view;
    @BindView(R.id.recycler_topic) public RecyclerView mRecyclerTopic;
    @BindView(R.id.iv_topic_more) public ImageView mIvTopicMore;

    @OnClick(R.id.iv_topic_more) public void onClick() {
        Intent intent = new Intent(context, TopicListActivity.class);
        context.startActivity(intent);
    }

    public final BaseQuickAdapter<TopicGroupList.TopicGroupItem, BaseViewHolder> adapter;

    public MomentTopicHeaderHolder(BaseActivity2 activity) {
        this.context = activity;
        this.view = View.inflate(context, R.layout.gw, null);
        // This must run before the lines below, because mRecyclerTopic is only assigned by the
        // binding; without it, setLayoutManager would hit a null field.
        ButterKnife.bind(this, view);

        mRecyclerTopic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The holder passes itself to the adapter, and the item layout is given by id.
        adapter = new TopicHeaderAdapter(this, R.layout.fb, new ArrayList<>());
        adapter.setOnItemClickListener(this);
        mRecyclerTopic.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from this holder's own adapter field, not from the callback parameter.
        // If getItem returns null, the click does nothing.
        TopicGroupList.TopicGroupItem item = this.adapter.getItem(position);
        if (item != null) {
            TopicDetailActivity.start(context, item.topicId);
        }
    }
}
