/*
 * When a like response arrives, it flips likeMySelf on the given moment and takes likeCount from
 * the response's likeCountCount. It then refreshes the whole momentsAdapter.
 */
package app.moment;

import android.content.Context;
import android.util.Log;

import com.solnora.live.ui.moment.CustomerMomentActivity;

import app.model.DynamicItem;
import app.model.LikeList;
import app.net.BasePresenter;

public class MomentLikeObserver extends BasePresenter<LikeList> {
  public final CustomerMomentActivity activity;
  public final DynamicItem moment;

  public MomentLikeObserver(CustomerMomentActivity activity, Context context, DynamicItem moment) {
    super(context);
    this.activity = activity;
    this.moment = moment;
  }

  @Override
  public void onNext(LikeList likeList) {
    Log.d("CustomerMomentActivity", "点赞");
    // XOR with true negates the flag, so each response toggles the local state instead of reading
    // it; two responses for the same moment cancel out.
    boolean liked = moment.likeMySelf ^ true;
    moment.likeMySelf = liked;
    int likeCount = likeList.likeCountCount;
    moment.likeCount = likeCount;
    activity.momentsAdapter.notifyDataSetChanged();
  }
}
