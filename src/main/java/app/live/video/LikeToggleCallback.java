/*
 * When a like request succeeds, this flips the fragment's liked flag, shows the returned count,
 * swaps the icon, and posts the new state with the dynamic id to the shared EventBus subject.
 */
package app.live.video;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.ui.video.VideoMomentIndexFragment;

import app.model.DynamicLikeState;
import app.model.LikeList;
import app.net.BasePresenter;
import app.util.EventBus;

public class LikeToggleCallback extends BasePresenter<LikeList> {
    private final VideoMomentIndexFragment fragment;

    public LikeToggleCallback(VideoMomentIndexFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(LikeList result) {
        // Flipped first, so the icon and the posted event both show the new state.
        fragment.liked = !fragment.liked;
        fragment.mTvLikeCount.setText(String.valueOf(result.likeCountCount));
        fragment.mIvMomentLike.setImageResource(
                fragment.liked ? R.drawable.ko : R.drawable.kp);
        EventBus.Holder.INSTANCE.subject.onNext(
                new DynamicLikeState(fragment.dynamicId + "", fragment.liked));
    }
}
