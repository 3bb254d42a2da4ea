/*
 * Screen listing topics: initView sets the title, builds a vertical list backed by the topics
 * array and adapter, then requests the topic list from the server. The response goes to
 * TopicListSubscriber, which is given this activity and so can reach topics and topicAdapter. The
 * back button finishes the activity.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.TopicListAdapter;

import app.model.TopicList;
import app.moment.TopicListSubscriber;
import base.BaseActivity2;

import java.util.ArrayList;

public class TopicListActivity extends BaseActivity2{
    public static final int REQUEST_CODE = 0;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.recycler_topic)
    public RecyclerView mTopicListRecycler;

    public ArrayList<TopicList.TopicItem> topics;
    public TopicListAdapter topicAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    public void initView() {
        mTvTitle.setText(getString(R.string.topic_list_title));
        mTopicListRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter is built on this same list, so filling topics and notifying the adapter
        // updates the rows.
        topics = new ArrayList<>();
        topicAdapter = new TopicListAdapter(topics);
        mTopicListRecycler.setAdapter(topicAdapter);

        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicList.TopicItem data = topicAdapter.getItem(position);
                // getItem can give null for a position outside the data, so nothing opens then.
                if (data!=null)TopicDetailActivity.start(activity, data.id);
            }
        });
        topicAdapter.setOnItemClickListener(new com.google.android.exoplayer2.offline.MultiOwnerCallback(this));

        // The request body names the dynamic/topic/list path with an empty payload, and the
        // subscription is tracked by addDisposable for release with the activity.
        addDisposable(api.service.getTopicList(api.buildRequestBody("dynamic/topic/list", "")).
                compose(RxUtil.rxSchedulerHelper()).
                compose(RxUtil.handleResult()).
                subscribeWith(new TopicListSubscriber(this)));
    }

    /**
     * Bound through the generated binding, which calls this on a debounced tap of iv_back.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
