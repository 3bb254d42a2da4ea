/*
 * Applies a like-toggle reply on the moments index. It flips likeMySelf on the moment locally,
 * takes likeCount from the reply's likeCountCount, then redraws the list.
 */
package app.moment;

import android.content.Context;
import android.util.Log;

import com.solnora.live.ui.moment.MomentsIndexFragment;

import app.model.DynamicItem;
import app.model.LikeList;
import app.net.BasePresenter;

public class MomentLikeObserver2 extends BasePresenter<LikeList> {

    private final DynamicItem moment;
    private final MomentsIndexFragment fragment;

    public MomentLikeObserver2(MomentsIndexFragment fragment, Context context, DynamicItem moment) {
        super(context);
        this.fragment = fragment;
        this.moment = moment;
    }

    @Override
    public void onNext(LikeList value) {
        Log.d("MomentsIndexFragment", "点赞");
        moment.likeMySelf = !moment.likeMySelf;
        moment.likeCount = value.likeCountCount;
        // notifyDataSetChanged rebinds every visible row, not only the changed moment.
        fragment.momentsAdapter.notifyDataSetChanged();
    }
}
