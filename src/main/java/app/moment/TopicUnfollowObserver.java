/*
 * After a successful unfollow request, sets followMySelf to false on the moment and shows a
 * success toast. The next option 1 in MomentActionCallback then sends addFollow.
 */
package app.moment;

import android.content.Context;

import com.solnora.live.ui.moment.TopicDetailActivity;

import app.dispatch.AppUtils;
import app.model.DynamicItem;
import app.net.BasePresenter;

public class TopicUnfollowObserver extends BasePresenter<Object> {
  public final DynamicItem moment;

  public TopicUnfollowObserver(TopicDetailActivity activity, Context context, DynamicItem moment) {
    super(context);
    this.moment = moment;
  }

  @Override
  public void onNext(Object o) {
    moment.followMySelf = false;
    AppUtils.showToastText("success!");
  }
}
