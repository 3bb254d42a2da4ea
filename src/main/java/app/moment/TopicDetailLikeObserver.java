/*
 * Applies a like reply to one item in the topic detail list. It flips the item's liked flag,
 * copies the returned count and redraws the whole adapter.
 */
package app.moment;

import android.content.Context;
import android.util.Log;

import app.model.DynamicItem;
import app.model.LikeList;
import app.net.BasePresenter;

import com.solnora.live.ui.moment.TopicDetailActivity;

/**
 * 话题详情点赞
 */
public class TopicDetailLikeObserver extends BasePresenter<LikeList> {

    public final TopicDetailActivity activity;
    public final DynamicItem topic;

    public TopicDetailLikeObserver(TopicDetailActivity activity, Context context, DynamicItem topic) {
        super(context);
        this.activity = activity;
        this.topic = topic;
    }

    @Override
    public void onNext(LikeList likeList) {
        Log.d("TopicDetailActivity", "点赞");
        // The flag is toggled rather than read from the reply, so each reply is taken as the
        // answer to one toggle.
        topic.likeMySelf = !topic.likeMySelf;
        topic.likeCount = likeList.likeCountCount;
        activity.adapter.notifyDataSetChanged();
    }
}
