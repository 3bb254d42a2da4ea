/*
 * Applies the server's reply to a like or unlike on the moment detail screen. It flips the
 * screen's liked flag, shows the returned total, swaps the heart icon to match, and posts the new
 * state on the shared event bus so other listeners see it.
 */
package app.moment;

import android.content.Context;

import app.model.DynamicLikeState;
import app.model.LikeList;
import app.net.BasePresenter;
import app.util.EventBus;

import com.solnora.live.R;
import com.solnora.live.ui.moment.MomentDetailActivity;

/**
 * 点赞、取消点赞
 */
public class MomentDetailLikeObserver extends BasePresenter<LikeList> {

    public final MomentDetailActivity activity;

    public MomentDetailLikeObserver(MomentDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(LikeList likeList) {
        // The flag is toggled locally rather than read from the reply; the reply only supplies the
        // count.
        activity.likedByMe = !activity.likedByMe;
        activity.mTvLikeCount.setText(String.valueOf(likeList.likeCountCount));//点赞总数
        activity.mIvMomentLike.setImageResource(activity.likedByMe ? R.drawable.ko : R.drawable.kp);
        EventBus.Holder.INSTANCE.subject.onNext(new DynamicLikeState(activity.dynamicId, activity.likedByMe));
    }
}
