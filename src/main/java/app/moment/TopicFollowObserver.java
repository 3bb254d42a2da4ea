/*
 * After a successful follow request, sets followMySelf to true on the moment and shows a success
 * toast. The activity argument is not kept, so the list is not refreshed here.
 */
package app.moment;

import android.content.Context;

import com.solnora.live.ui.moment.TopicDetailActivity;

import app.dispatch.AppUtils;
import app.model.DynamicItem;
import app.net.BasePresenter;

public class TopicFollowObserver extends BasePresenter<Object> {
  public final DynamicItem moment;

  public TopicFollowObserver(TopicDetailActivity activity, Context context, DynamicItem moment) {
    super(context);
    this.moment = moment;
  }

  @Override
  public void onNext(Object o) {
    moment.followMySelf = true;
    AppUtils.showToastText("success!");
  }
}
